/*
 * Builds and sends every server request for the repair app's model layer. Each method packs its
 * arguments into a map of form fields, converts the map with generateRequestBody into multipart
 * parts, and passes them to the CommonService endpoint obtained from the repository manager. Most
 * methods first read the logged-in user's uid through getLoginRes, so they only work after a login
 * result has been stored on the device. getChatList and getQuestion also reshape the server reply
 * with an RxJava map step before handing it back. getCode adds an MD5 signature field, computed
 * over its other fields, before the request goes out.
 */
package com.lormevan.repair.mvp.model;

import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MD5Encoder;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.api.service.CommonService;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.ChatMessageItem;
import com.lormevan.repair.mvp.model.entity.ExpendItem;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.PoiItem;
import com.lormevan.repair.mvp.model.entity.ResponseGetCode;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;
import com.lormevan.repair.mvp.model.entity.response.BillOrderResult;
import com.lormevan.repair.mvp.model.entity.response.BillResult;
import com.lormevan.repair.mvp.model.entity.response.ChatResult;
import com.lormevan.repair.mvp.model.entity.response.CommentContentResult;
import com.lormevan.repair.mvp.model.entity.response.CommentResult;
import com.lormevan.repair.mvp.model.entity.response.CustomerResult;
import com.lormevan.repair.mvp.model.entity.response.EarnsResult;
import com.lormevan.repair.mvp.model.entity.response.FreezingResult;
import com.lormevan.repair.mvp.model.entity.response.GrabOrderResult;
import com.lormevan.repair.mvp.model.entity.response.IndexResult;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;
import com.lormevan.repair.mvp.model.entity.response.MessageResult;
import com.lormevan.repair.mvp.model.entity.response.MineResult;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.model.entity.response.PersonalResult;
import com.lormevan.repair.mvp.model.entity.response.UploadResult;
import com.lormevan.repair.mvp.model.entity.response.VersionResult;
import com.lormevan.repair.mvp.model.entity.response.WithdrawalResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no state besides the repository manager. Each call builds a fresh field map and returns a
 * cold Observable, so the request only runs when the caller subscribes.
 */
public class CommonRepository implements IModel {



    public static final int USERS_PER_PAGE = 10;



    /**
     * Reads the LoginResult stored on the device under "SF_KEY_LOGIN" and casts it. The request
     * methods use it to get the uid they send, so a login result must have been saved under that
     * key before any of them is called.
     */
    public LoginResult getLoginRes() {
        return (LoginResult) DataHelper.getDeviceData(mManager.getContext(), "SF_KEY_LOGIN");

    }

    //将map生成RequestBody格式
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> requestMap) {
        // Logs the whole field map as JSON before it is converted, so every request's plain-text
        // fields appear in the debug log.
        LogUtils.debugInfo(FastJsonUtils.toJson(requestMap));
        Map<String, RequestBody> requestBodyMap = new HashMap<String, RequestBody>();
        // Each map entry becomes one part of the same name, all marked "multipart/form-data". The
        // field order does not matter because the result is a HashMap.
        for (String key : requestMap.keySet()) {
            RequestBody requestBody = null;
            // A null value is sent as an empty string rather than left out. For example,
            // getOrderList puts null for "order_group" when orderType is -1, and that field goes
            // out as an empty part.
            if (requestMap.get(key) == null) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            } else {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestMap.get(key));
            }
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }


    /**
     * Supplies both the Retrofit service and the Android context used to read stored login data
     * and preferences.
     */
    private IRepositoryManager mManager;

    /**
     * The manager must be set here before any request method runs, because every method depends on
     * it.
     */
    public CommonRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    public Observable<ResponseGetCode> getCode(String mobile) {

        // Fills the fields that go into the signature. The signature covers username, a
        // millisecond timestamp, format and v, so a fresh timestamp is used on each call.
        Map<String, String> requestIntegralMap = new HashMap<String, String>();
        requestIntegralMap.put("username", mobile);
        requestIntegralMap.put("timestamp", System.currentTimeMillis() + "");
        requestIntegralMap.put("format", "json");
        requestIntegralMap.put("v", "v1.0");
        // The string to sign is the linked form of the map produced by
        // MethodUtil.createLinkString, with the same fixed string added at both ends.
        String source = "SIGN_SALT_PLACEHOLDER" + MethodUtil.createLinkString(requestIntegralMap) + "SIGN_SALT_PLACEHOLDER";
        try {
            // The MD5 digest of that string becomes the "sign" field. "type" is put in only after
            // signing, so it is not part of the signed text.
            source = MD5Encoder.EncoderByMd5(source);
            System.err.println("MD5后：" + source);
            requestIntegralMap.put("sign", source);
            // If hashing throws, neither "sign" nor "type" is added, and the request below is
            // still sent with only the four base fields.
            requestIntegralMap.put("type", "1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike the other methods, this returns the bare ResponseGetCode rather than a
        // BaseResponse wrapper, and it needs no stored login.
        return mManager.createRetrofitService(CommonService.class).getCode(generateRequestBody(requestIntegralMap));
    }

    /**
     * 登陆
     *
     * @param phone
     * @param code
     * @return
     */
    public Observable<BaseResponse<LoginResult>> login(String phone, String code) {
        // Phone plus the verification code from getCode form the credentials. The reply carries
        // the LoginResult that getLoginRes later reads.
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("code", code);

        return mManager.createRetrofitService(CommonService.class).login(generateRequestBody(map));
    }

    /**
     * 登陆
     *
     * @return
     */
    public Observable<BaseResponse<LoginResult>> loginByWechat(String weichatCode) {
        // Calls the same login endpoint as the phone login but sends only "weichatCode". The
        // server tells the two apart by which field is present.
        Map<String, String> map = new HashMap<>();
        map.put("weichatCode", weichatCode);

        return mManager.createRetrofitService(CommonService.class).login(generateRequestBody(map));
    }

    /**
     * 登出
     *
     * @return
     */
    public Observable<BaseResponse> loginOut() {
        // Sends the stored uid to end the session. Nothing stored on the device is cleared here.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());

        return mManager.createRetrofitService(CommonService.class).loginOut(generateRequestBody(map));
    }

    /**
     * 呼叫
     *
     * @param id
     * @return
     */
    public Observable<BaseResponse<Map>> call(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderId", id);

        return mManager.createRetrofitService(CommonService.class).call(generateRequestBody(map));
    }

    /**
     * 首页数据
     * @param page
     * @param status
     * @return
     */
    public Observable<BaseResponse<IndexResult>> getData(int page,String status) {
        // The page number is sent as decimal text, for example page 2 becomes "2". ord_status
        // filters the list and is passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("page", page+"");
        map.put("ord_status",status );
        return mManager.createRetrofitService(CommonService.class).load(generateRequestBody(map));
    }

    /**
     * 上下班
     * @param isWark
     * @return
     */
    public Observable<BaseResponse<Map>> changeWorkStatus(boolean isWark,String location) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        // The boolean is turned into "1" for on duty and "0" for off duty. The current location
        // goes along with it.
        map.put("is_work", isWark?"1":"0");
        map.put("location", location);

        return mManager.createRetrofitService(CommonService.class).changeStatus(generateRequestBody(map));
    }

    /**
     * 获取可抢单列表
     *
     * @param page
     * @return
     */
    public Observable<BaseResponse<List<OrderItem>>> getOrderList(int page,int orderType,String location) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("location",location);
        // An orderType of -1 means no group filter. It becomes null, which generateRequestBody
        // turns into an empty field. Any other value, such as 3, is sent as "3".
        map.put("order_group",orderType==-1?null:(orderType+""));
        map.put("page", page + "");
        return mManager.createRetrofitService(CommonService.class).loadOrder(generateRequestBody(map));
    }

    /**
     * 获取我的订单列表
     *
     * @param page
     * @return
     */
    public Observable<BaseResponse<GrabOrderResult>> myOrders(int page,String status) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        // Shares the ord_status key with getData. Here it filters the worker's own orders rather
        // than the home list.
        map.put("ord_status", status);
        map.put("page", page + "");
        return mManager.createRetrofitService(CommonService.class).loadMyOrder(generateRequestBody(map));
    }

    /**
     * 获取账单列表
     *
     * @param type
     * @return
     */
    public Observable<BaseResponse<BillResult>> getBills(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());

        map.put("type", type);
        return mManager.createRetrofitService(CommonService.class).getBills(generateRequestBody(map));
    }

    /**
     * 提现
     *
     * @param money
     * @return
     */

    public Observable<BaseResponse<WithdrawalResult>> withdrawal(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("money", money);
        return mManager.createRetrofitService(CommonService.class).withdrawal(generateRequestBody(map));
    }





    /**
     * 抢单
     *
     * @param order_id
     * @return
     */
    public Observable<BaseResponse> getOrder(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", order_id);
        return mManager.createRetrofitService(CommonService.class).getOrder(generateRequestBody(map));
    }

    /**
     * 联系客户
     *
     * @param orderId
     * @return
     */
    public Observable<BaseResponse> contact(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", orderId);
        return mManager.createRetrofitService(CommonService.class).contact(generateRequestBody(map));
    }


    /**
     * 获取订单详情
     *
     * @return
     */
    public Observable<BaseResponse<OrderBaseResult>> getOrderBaseDetail(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        // This endpoint takes the order under the key "id", while the other order calls use
        // "orderid". Keep the key that matches each endpoint.
        map.put("id", orderId);
        return mManager.createRetrofitService(CommonService.class).getOrderBaseResult(generateRequestBody(map));
    }
    /**
     * 获取订单详情
     *
     * @return
     */
    public Observable<BaseResponse<OrderDetailResult>> getOrderDetail(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        // Same order id as getOrderBaseDetail, but sent as "orderid" to a different endpoint that
        // returns the full OrderDetailResult.
        map.put("orderid", orderId);
        return mManager.createRetrofitService(CommonService.class).getOrderDetail(generateRequestBody(map));
    }

    /**
     * 获取报价详情
     *
     * @param id
     * @param order_id
     * @return
     */
    public Observable<BaseResponse<BaojiaResult>> getBaoJia(String id, String order_id) {
        // The first argument goes out as "catid", the category whose quote items are fetched for
        // this order.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("catid", id);
        map.put("orderid", order_id);
        return mManager.createRetrofitService(CommonService.class).getBaoJia(generateRequestBody(map));
    }

    /**
     * 提交报价
     *
     * @param price_json
     * @param order_id
     * @return
     */
    public Observable<BaseResponse> submit(String price_json, String order_id,String defaultPrice) {
        // Quote-only submission. price_json carries the itemised quote as a JSON string built by
        // the caller, and "price" is the default total.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("price_json", price_json);
        map.put("orderid", order_id);
        map.put("price",defaultPrice);
        return mManager.createRetrofitService(CommonService.class).submit(generateRequestBody(map));
    }


    /**
     * 提交报价and上门
     *
     * @param price_json
     * @param order_id
     * @return
     */
    public Observable<BaseResponse> submit(String price_json, String order_id, String price,String startTime,String workDate) {
        // This overload sends the same quote fields plus start_time and work_date, and it posts to
        // submitLast instead of submit.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("price_json", price_json);
        map.put("orderid", order_id);
        map.put("price", price);
        map.put("start_time",startTime);
        map.put("work_date",workDate);
        return mManager.createRetrofitService(CommonService.class).submitLast(generateRequestBody(map));
    }

    /**
     * 工程师上门
     * @param orderId
     * @return
     */
    public Observable<BaseResponse> arrive(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", orderId);
        return mManager.createRetrofitService(CommonService.class).arrive(generateRequestBody(map));
    }

    /**
     * 工程师完成订单
     * @param orderId
     * @return
     */
    public Observable<BaseResponse> finishOrder(String orderId,String before,String doing,String finish) {
        // The before, doing and finish values are passed through as given, alongside the order id.
        // They are form fields here, not files.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", orderId);
        map.put("before",before);
        map.put("doing",doing);
        map.put("finish",finish);
        return mManager.createRetrofitService(CommonService.class).finishOrder(generateRequestBody(map));
    }




    /**
     * 搜索上门地址
     *
     * @param addr
     * @return
     */
    public  Observable<BaseResponse<BaseResponse<List<PoiItem>>>> search(String addr, String city, String lat, String lng) {
        // The keyword, city and coordinates are all sent as strings. The reply type is a
        // BaseResponse nested inside another BaseResponse that wraps the POI list.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("keyword", addr);
        map.put("city", city);
        map.put("lat", lat);
        map.put("lng", lng);
        return mManager.createRetrofitService(CommonService.class).search(generateRequestBody(map));

    }


    /**
     * 获取订单评价标签
     *
     * @param num
     * @return
     */
    public Observable<BaseResponse<CommentResult>> getCommentLable(String num) {
        // The star count is sent as "starNum", so the server can return the tag set that goes with
        // that rating.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("starNum", num);
        return mManager.createRetrofitService(CommonService.class).getCommetnLable(generateRequestBody(map));
    }

    /**
     * 订单评价
     *
     * @param order_id
     * @param content
     * @param star_tag
     * @param reply
     * @return
     */
    public Observable<BaseResponse> submitCommetn(String order_id, String content, String star_tag, String reply) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", order_id);
        map.put("content", content);
        map.put("star_tag", star_tag);
        map.put("reply", reply);
        return mManager.createRetrofitService(CommonService.class).submitCommetn(generateRequestBody(map));
    }

    /**
     * 获取客户评价
     *
     * @param orderId
     * @return
     */
    public Observable<BaseResponse<CommentContentResult>> getComment(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("orderid", orderId);
        return mManager.createRetrofitService(CommonService.class).getComment(generateRequestBody(map));
    }


    /**
     * 上传图片
     *
     * @param path
     * @return
     */
    public Observable<BaseResponse<UploadResult>> upload(String path) {
        // The file at the given path is sent as the raw body of one multipart part.
        File file = new File(path);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server-side file name is a fresh UUID with the original extension kept.
        String uuid = MethodUtil.getUUID();
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        // The extension is taken from the last dot in the file name, dot included. "photo.jpg"
        // gives ".jpg", "a.b.png" gives ".png", and a name with no dot gives an empty extension.
        String fileType = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        // The file part goes under the form name "uploadname" and travels separately from the text
        // fields built below.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploadname", uuid + fileType, photo);
        Map<String, String> map  = new HashMap<>();
        // The uid is the only text field. It is converted through generateRequestBody like every
        // other request.
        map.put("uid",getLoginRes().getUid());
        return mManager.createRetrofitService(CommonService.class).upload(generateRequestBody(map), body);
    }

    /**
     * 提交问题反馈
     *
     * @param info
     * @param path
     * @return
     */
    public Observable<BaseResponse> feedback(String info, String path) {
        // The "file" field is sent as a text value, such as a path or address returned by upload,
        // not as file content.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("content", info);
        map.put("file", path);
        return mManager.createRetrofitService(CommonService.class).feedback(generateRequestBody(map));
    }

    /**
     * 获我的页信息
     *
     * @return
     */
    public Observable<BaseResponse<PersonalResult>> getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        return mManager.createRetrofitService(CommonService.class).getUserInfo(generateRequestBody(map));
    }
    public Observable<BaseResponse<MineResult>> getMine() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        return mManager.createRetrofitService(CommonService.class).getMineData(generateRequestBody(map));
    }
    public Observable<BaseResponse<List<String>>> getTags() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        return mManager.createRetrofitService(CommonService.class).getTags(generateRequestBody(map));
    }
    /**
     * 我的页修改信息
     * @return
     */
    public Observable<BaseResponse<PersonalResult>> modifyUserInfo(PersonalResult info) {
        // Copies the edited profile fields out of the PersonalResult. A null getter result is sent
        // as an empty field by generateRequestBody.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("wechat", info.getWechat());
        map.put("mobile", info.getMobile());
        // The value from getPhone is sent under both "telephone" and "phone".
        map.put("telephone", info.getPhone());
        map.put("phone", info.getPhone());
        map.put("industry", info.getIndustry());
        map.put("email", info.getEmial());
        map.put("address", info.getAddress());
        map.put("city", info.getCity());
        map.put("qq", info.getQq());
        map.put("introduce", info.getIntroduce());
        // The double cast through the raw Observable adapts whatever type
        // CommonService.modifyUserInfo declares to the signature of this method. The cast is
        // unchecked and is not verified at runtime.
        return (Observable<BaseResponse<PersonalResult>>) (Observable) mManager.createRetrofitService(CommonService.class).
                modifyUserInfo(generateRequestBody(map));
    }

    /**
     * 获取消息列表
     * @return
     */
    public Observable<BaseResponse<MessageResult>> getMsgList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        return mManager.createRetrofitService(CommonService.class).getMsgList(generateRequestBody(map));
    }

    /**
     * 获取聊天记录
     * @param to_uid
     * @param page
     * @return
     */
    public Observable<BaseResponse<List<ChatMessageItem>>> getChatList(String to_uid,int page) {
        Map<String, String> map = new HashMap<>();
        // The login result is held in a local variable so the mapping function below can compare
        // each message against the same uid that was sent.
        LoginResult res = getLoginRes();
        map.put("uid", res.getUid());
        map.put("to_uid", to_uid);
        // Turns the raw ChatResult reply into a list of messages, each given an item type that the
        // chat list can use to pick a layout.
        return  mManager.createRetrofitService(CommonService.class).getChatList(generateRequestBody(map))
                .map(new Function<BaseResponse<ChatResult>, BaseResponse<List<ChatMessageItem>>>() {
            @Override
            public BaseResponse<List<ChatMessageItem>> apply(BaseResponse<ChatResult> chatResultBaseResponse) throws Exception {
                List<ChatMessageItem> list = new ArrayList<>();
                // The data list is read only when the call succeeded and the data is not empty.
                // Otherwise the list stays empty, while status and message are still copied below.
                if (chatResultBaseResponse.isSuccess()&&!MethodUtil.isEmpty(chatResultBaseResponse.getData())){
                    List<ChatMessageItem> dataList = chatResultBaseResponse.getData().getDataList();
                    for (ChatMessageItem item:dataList  ){
                        // Messages addressed to the current uid get type 0 for "text" and 1 for
                        // any other type. All other messages get 2 for "text" and 3 otherwise. For
                        // example, a text message sent by this user has a send_to that differs
                        // from the uid, so it gets type 2.
                        if (res.getUid().equals(item.getSend_to())){
                            if ("text".equals(item.getType())){
                                item.setItemType(0);
                            }else {
                                item.setItemType(1);
                            }

                        }else {
                            if ("text".equals(item.getType())){
                                item.setItemType(2);
                            }else {
                                item.setItemType(3);
                            }
                        }
                        list.add(item);
                    }

                }
                // Builds a new BaseResponse that keeps the server's status and message but carries
                // the converted list, which is empty on failure.
                BaseResponse<List<ChatMessageItem>>response = new BaseResponse<List<ChatMessageItem>>();
                response.setStatus(chatResultBaseResponse.getStatus());
                response.setMessage(chatResultBaseResponse.getMessage());
                response.setData(list);


                return response;
            }
        });
    }

    /**
     * 发送消息
     * @param msg
     * @param msg_type
     * @param send_to
     * @return
     */
    public Observable<BaseResponse> sendMessage(String msg,String msg_type,String send_to) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("content", msg);
        map.put("send_to", send_to);
        map.put("type", msg_type);
        return mManager.createRetrofitService(CommonService.class).sendMessage(generateRequestBody(map));

    }

    /**
     * 冻结资金
     * @return
     */
    public  Observable<BaseResponse<FreezingResult>> getFreezing(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
       map.put("type",type);
        return mManager.createRetrofitService(CommonService.class).getFreezing(generateRequestBody(map));
    }

    /**
     * 获取收入
     * @return
     */
    public  Observable<BaseResponse<EarnsResult>> getEarns(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("date",date);
        return mManager.createRetrofitService(CommonService.class).getEarns(generateRequestBody(map));
    }

    /**
     * 获取订单汇总
     * @return
     */
    public  Observable<BaseResponse<EarnsResult>> getToalOrder(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("date",date);
        return mManager.createRetrofitService(CommonService.class).getTotalOrderSummary(generateRequestBody(map));
    }

    /**
     * 检查版本更新
     * @return
     */
    public  Observable<BaseResponse<VersionResult>> checkVersion() {
        Map<String, String> map = new HashMap<>();
        // Sends a fixed uid of "1" instead of the stored login, so the version check also works
        // before anyone has logged in.
        map.put("uid", "1");
        return mManager.createRetrofitService(CommonService.class).checkVersion(generateRequestBody(map));
    }


    /**
     * 获取账单订单详细信息
     * @return
     */
    public  Observable<BaseResponse<BillOrderResult>> getBillOrder(String orderSn) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        map.put("order_sn", orderSn);
        return mManager.createRetrofitService(CommonService.class).getBillOrder(generateRequestBody(map));
    }

    /**
     * 问题管理
     * @return
     */
    public  Observable<List<ExpendItem>> getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getLoginRes().getUid());
        // Unwraps the reply into a plain list of ExpendItem. As a side effect, it saves the
        // support phone number from the same reply.
        return  mManager.createRetrofitService(CommonService.class).getQuestion(generateRequestBody(map))
                .map(new Function<BaseResponse<CustomerResult>, List<ExpendItem>>() {
            @Override
            public List<ExpendItem> apply(BaseResponse<CustomerResult> questionBaseResponse) throws Exception {
                List<ExpendItem> all = new ArrayList<>();
                // When the call fails the empty list is returned and the saved phone number is
                // left as it was.
                if (questionBaseResponse.isSuccess()) {

                    all = questionBaseResponse.getData().getQuestion();
                    // Stores the tel value in shared preferences under "SF_KEY_TEL", so other
                    // screens can read it without calling this endpoint again.
                    DataHelper.setStringSF(mManager.getContext(), "SF_KEY_TEL", questionBaseResponse.getData().getTel());
                }
                return all;
            }
        });
    }
}
