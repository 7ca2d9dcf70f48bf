/*
 * Wraps the Retrofit Api interface and turns typed arguments into the requests its endpoints
 * expect. Most methods build a string map that starts with the current user's uid.
 * generateRequestBody converts that map into multipart form parts, which are sent along with the
 * authorization token from App and the fixed client string. Token and uid are read from App on
 * every call, so methods that use getUid need a logged-in user. login, register, getSms, verifySms
 * and the dictionary or detail lookups build their requests without the uid.
 */
package com.lormevan.repair.base.http;

import com.lormevan.repair.App;
import com.lormevan.repair.base.http.api.Api;
import com.lormevan.repair.bean.AliParamBean;
import com.lormevan.repair.bean.BaseResponse;
import com.lormevan.repair.bean.BillBean;
import com.lormevan.repair.bean.BillOrderResult;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.CityBean;
import com.lormevan.repair.bean.CommListResp;
import com.lormevan.repair.bean.CommentBean;
import com.lormevan.repair.bean.DicInfoBean;
import com.lormevan.repair.bean.EarnsResult;
import com.lormevan.repair.bean.FreezingResult;
import com.lormevan.repair.bean.FujianBean;
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.bean.MineResult;
import com.lormevan.repair.bean.OfficialInfoBean;
import com.lormevan.repair.bean.OrderBaseResult;
import com.lormevan.repair.bean.OrderBean;
import com.lormevan.repair.bean.OrderDetailResult;
import com.lormevan.repair.bean.QuBean;
import com.lormevan.repair.bean.ShouyiBean;
import com.lormevan.repair.bean.UploadResult;
import com.lormevan.repair.bean.UserAuthBean;
import com.lormevan.repair.bean.UserInfoBean;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.bean.WithdrawalResult;
import com.lormevan.repair.bean.WordBean;
import com.lormevan.repair.utils.MD5Encoder;
import com.lormevan.repair.utils.MethodUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class RetrofitHelper {
    /**
     * Supplied through the constructor; every public method ends in exactly one call on it.
     */
    private Api mApi;
    /**
     * Sent as the client argument on most endpoints; it never changes.
     */
    private String client = "android";

    public RetrofitHelper(Api api) {
        this.mApi = api;
    }

    /**
     * The caller passes the authorization here instead of it being read through getToken, so this
     * works with a token App may not hold yet.
     */
    public Observable<HttpResult<UserInfoBean>> getUserInfo(String auth) {
        return mApi.getUserInfo(auth, "application/json", "application/json");
    }

    /**
     * The phone number travels under "username" and the captcha under "code", the same keys
     * withdrawal uses for its phone and code.
     */
    public Observable<HttpResult<UserAuthBean>> login(String mobile, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("username", mobile);
        params.put("code", captcha);
        return mApi.login(generateRequestBody(params));
    }

    public Observable<HttpResult<UserAuthBean>> register(Map<String, Object> map) {
        return mApi.register(map);
    }

    public Observable<HttpResult<String>> getSms(String phone) {
        Map params = new HashMap<>();
        params.put("username", phone);
        // The millisecond timestamp makes the signed string, and so the sign, differ on every
        // call.
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("format", "json");
        params.put("v", "v1.0");
        // the signature is the MD5 of the sorted parameters wrapped in the salt
        String linkString = "SIGN_SALT_PLACEHOLDER" + MethodUtil.createLinkString(params) + "SIGN_SALT_PLACEHOLDER";
        try {
            // sign and type are added only after linkString is built, so neither is part of the
            // signed string.
            params.put("sign", MD5Encoder.EncoderByMd5(linkString));
            params.put("type", "1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return mApi.getSms(generateRequestBody(params));
    }

    public Observable<HttpResult<String>> verifySms(String phoneNum, String captcha) {
        return mApi.verifySms(client, phoneNum, captcha);
    }

    public Observable<HttpResult<AliParamBean>> getAliParam() {
        return mApi.getAliParam(client);
    }

    public Observable<HttpResult<MineResult>> getHomeListInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid());
        return mApi.getHomeListInfo(getToken(), generateRequestBody(map));
    }

    public Observable<HttpResult<List<DicInfoBean>>> getInfoByDicKey(String key) {
        return mApi.getInfoByDicKey(key);
    }

    public Observable<HttpResult<OfficialInfoBean>> getDetailById(String id) {
        return mApi.getDetailById(id);
    }

    public Observable<HttpResult<CommListResp<CommentBean>>> getDetailComments(Map<String, Object> params) {
        return mApi.getDetailComments(getToken(), params);
    }

    public Observable<HttpResult<WordBean>> changeWorkStatus(boolean working, String location) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        // The flag goes out as text, e.g. true becomes "1".
        params.put("is_work", working ? "1" : "0");
        params.put("location", location);
        return mApi.changeStatus(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<HomeBean>> getData(int page, String type, String month) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        // Concatenation turns the int page into text, e.g. 2 becomes "2".
        params.put("page", page + "");
        params.put("type", type);
        params.put("month", month);
        return mApi.load(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<List<OrderBean>>> getOrderList(int page, String lng_lat, String city, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("location", lng_lat);
        // The unselected prompt text "请选择" ("please select") is sent as an empty city_name, so the
        // label itself never reaches the server.
        if (city.equals("请选择")) {
            params.put("city_name", "");
        } else {
            params.put("city_name", city);
        }
        params.put("key", keyword);
        params.put("page", page + "");
        return mApi.loadOrder(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<WordBean>> getOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", id);
        return mApi.getOrder(getToken(), client, generateRequestBody(params));
    }

    /**
     * The file is sent under the form field "uploadname", renamed to a UUID plus the original
     * extension, e.g. "a.b.png" becomes "<uuid>.png". The path's file name must contain a dot;
     * otherwise lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    public Observable<HttpResult<UploadResult>> upload(String path) {
        File file = new File(path);
        //创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part  uploadname 为后台接收文件流的参数名
        String name = file.getName();
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadname", MethodUtil.getUUID() + name.substring(name.lastIndexOf(".")), requestBody);
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        return mApi.upload(getToken(), client, generateRequestBody(params), body);
    }

    /**
     * The amount is passed on as the caller's string, with no parsing or range check here.
     */
    public Observable<HttpResult<WithdrawalResult>> withdrawal(String price, String code, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("money", price);
        params.put("code", code);
        params.put("username", phone);
        return mApi.withdrawal(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<EarnsResult>> getToalOrder(String time) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        // Unlike getEarns, this endpoint takes the period under "date" rather than "month".
        params.put("date", time);
        return mApi.getTotalOrderSummary(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<ShouyiBean>> getEarns(String time) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("month", time);
        return mApi.getEarns(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<FreezingResult>> getFreezing(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("type", type);
        return mApi.getFreezing(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<BillOrderResult>> getBillOrder(String grant_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", grant_id);
        return mApi.getBillOrder(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<BaseResponse>> feedback(String content, String file) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("content", content);
        params.put("file", file);
        return mApi.feedback(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<VersionResult>> checkVersion() {
        Map<String, String> params = new HashMap<>();
        // uid is fixed to "1" instead of getUid, so the version check does not read the user auth.
        // getToken is still called.
        params.put("uid", "1");
        return mApi.checkVersion(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<OrderBaseResult>> getOrderBaseDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("id", id);
        return mApi.getOrderBaseResult(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<OrderDetailResult>> getOrderDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", id);
        return mApi.getOrderDetail(getToken(), client, generateRequestBody(params));
    }

    /**
     * installUrlId and finishUrlId are sent under "before" and "finish" alongside the order id.
     */
    public Observable<HttpResult<BaseResponse>> finishOrder(String grant_id, String installUrlId, String finishUrlId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", grant_id);
        params.put("before", installUrlId);
        params.put("finish", finishUrlId);
        return mApi.finishOrder(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<List<CityBean>>> getCitydata(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("area_id", id);
        return mApi.getCityData(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<List<FujianBean>>> getAnclosur(String grant_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", grant_id);
        return mApi.getAttach(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<BillBean>> getBill() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        // The type is fixed to "1"; getFreezing passes the caller's type instead.
        params.put("type", "1");
        return mApi.getBills(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<QuBean>> getQuyu(String lat, String lng) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("lat", lat);
        params.put("lng", lng);
        return mApi.getAddr(getToken(), client, generateRequestBody(params));
    }

    public Observable<HttpResult<CallBean>> getCall(String grant_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("orderid", grant_id);
        // Same order-id request shape as getAnclosur, plus a fixed type "2".
        params.put("type", "2");
        return mApi.getHuawei(getToken(), client, generateRequestBody(params));
    }

    /**
     * Registers ym_token for the current uid, with the type fixed to "1".
     */
    public Observable<HttpResult<List<BaseResponse>>> BinYoumeng(String ym_token) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("type", "1");
        params.put("ym_token", ym_token);
        return mApi.BindToken(getToken(), client, generateRequestBody(params));
    }

    /**
     * Read fresh on each request, so after a new login later calls use the new authorization
     * without rebuilding this helper.
     */
    private String getToken() {
        return App.getInstance().getAuthorization();
    }

    /**
     * Assumes getUserAuth() returns a non-null value; if it returns null, this throws
     * NullPointerException.
     */
    private String getUid() {
        return App.getInstance().getUserAuth().getUid();
    }

    /**
     * Public and static, so it can also build parts outside this class. Each entry becomes a
     * multipart/form-data RequestBody under the same key, e.g. {"page":"2","type":null} gives the
     * parts page="2" and type="". A null value is replaced by an empty string, so
     * RequestBody.create never receives null. The result is a new HashMap, so the input map's
     * iteration order is not kept.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : params.keySet()) {
            requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data")
                    , params.get(key) == null ? "" : params.get(key)));
        }
        return requestBodyMap;
    }
}
