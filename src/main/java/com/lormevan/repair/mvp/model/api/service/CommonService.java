/*
 * Declares the backend endpoints as a Retrofit interface. Every method posts a multipart form to a
 * path relative to the base URL, with each @PartMap key becoming the name of one form part, and
 * returns an RxJava Observable of the parsed reply. All replies except getCode come wrapped in
 * BaseResponse, whose type argument names the payload class. Methods declared with a raw
 * BaseResponse leave the payload untyped. Paths fall under the index/, api/, user/ and service/
 * prefixes.
 */
package com.lormevan.repair.mvp.model.api.service;

import com.lormevan.repair.mvp.model.entity.BaseResponse;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * <p>描述：通用请求</p>
 *
 */
public interface CommonService {

    @Multipart
    @POST("index/version")
    Observable<BaseResponse<VersionResult>> checkVersion(@PartMap Map<String, RequestBody> map);

    /**
     * Sits under api/ like getCode, while the other user actions use user/ or service/.
     */
    @Multipart
    @POST("api/loginOrReg")
    Observable<BaseResponse<LoginResult>> login(@PartMap Map<String, RequestBody> map);

    /**
     * Raw BaseResponse: callers get the wrapper with no typed payload, as with the other action
     * calls such as feedback and finishOrder.
     */
    @Multipart
    @POST("user/logout")
    Observable<BaseResponse> loginOut(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("user/upload")
    Observable<BaseResponse<UploadResult>> upload(@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part part);

    @Multipart
    @POST("service/getUserInfo")
    Observable<BaseResponse<PersonalResult>> getUserInfo(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/index")
    Observable<BaseResponse<IndexResult>> load(@PartMap Map<String, RequestBody> map);

    /**
     * The payload is a raw Map, so its keys and value types are whatever the converter produces
     * rather than fixed by a class; the call method below works the same way.
     */
    @Multipart
    @POST("service/pushlocation")
    Observable<BaseResponse<Map>> changeStatus(@PartMap Map<String, RequestBody> map);

    /**
     * The payload is a bare array of orders, so each element becomes one OrderItem, whose getters
     * then parse the images and category strings.
     */
    @Multipart
    @POST("service/reviceOrderList")
    Observable<BaseResponse<List<OrderItem>>> loadOrder(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/takeOrder")
    Observable<BaseResponse> getOrder(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("user/feedback")
    Observable<BaseResponse> feedback(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/contact")
    Observable<BaseResponse> contact(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/present")
    Observable<BaseResponse> arrive(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/userInfo")
    Observable<BaseResponse> modifyUserInfo(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/industry")
    Observable<BaseResponse<List<String>>> getTags(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/sendmessage")
    Observable<BaseResponse> sendMessage(@PartMap Map<String, RequestBody> map);

    /**
     * The payload is itself shaped like a BaseResponse, so the PoiItem list is reached through two
     * levels of BaseResponse wrapping.
     */
    @Multipart
    @POST("service/poi")
    Observable<BaseResponse<BaseResponse<List<PoiItem>>>> search(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/appraiseLabel")
    Observable<BaseResponse<CommentResult>> getCommetnLable(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("user/msgList")
    Observable<BaseResponse<MessageResult>> getMsgList(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("user/chatMsgList")
    Observable<BaseResponse<ChatResult>> getChatList(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/appraise")
    Observable<BaseResponse> submitCommetn(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/reportOrder")
    Observable<BaseResponse> submit(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/reportOrderSure")
    Observable<BaseResponse> submitLast(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/goodsPrice")
    Observable<BaseResponse<BaojiaResult>> getBaoJia(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/callUpPrivate")
    Observable<BaseResponse<Map>> call(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/contactserver")
    Observable<BaseResponse<CustomerResult>> getQuestion(@PartMap Map<String, RequestBody> map);

    /**
     * Returns ResponseGetCode rather than a BaseResponse with a type argument, so the extra time
     * field is read from the top level of the reply, next to the wrapper's own fields.
     */
    @Multipart
    @POST("api/sendCode")
    Observable<ResponseGetCode> getCode(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/withdrawal")
    Observable<BaseResponse<WithdrawalResult>> withdrawal(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/bill")
    Observable<BaseResponse<BillResult>> getBills(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/earnings")
    Observable<BaseResponse<EarnsResult>> getEarns(@PartMap Map<String, RequestBody> map);

    /**
     * getEarns and getTotalOrderSummary hit different paths but parse into the same EarnsResult,
     * so changes to that class affect both.
     */
    @Multipart
    @POST("service/amountOrders")
    Observable<BaseResponse<EarnsResult>> getTotalOrderSummary(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/orderDetailUserCatid")
    Observable<BaseResponse<OrderDetailResult>> getOrderDetail(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/orderList")
    Observable<BaseResponse<GrabOrderResult>> loadMyOrder(@PartMap Map<String, RequestBody> map);

    /**
     * The second order detail endpoint: getOrderDetail parses into OrderDetailResult, while this
     * one uses service/orderDetail with OrderBaseResult.
     */
    @Multipart
    @POST("service/orderDetail")
    Observable<BaseResponse<OrderBaseResult>> getOrderBaseResult(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/billOrderDetail")
    Observable<BaseResponse<BillOrderResult>> getBillOrder(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/getAppraise")
    Observable<BaseResponse<CommentContentResult>> getComment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/effect")
    Observable<BaseResponse> finishOrder(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/billfrozen")
    Observable<BaseResponse<FreezingResult>> getFreezing(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("service/myinfo")
    Observable<BaseResponse<MineResult>> getMineData(@PartMap Map<String, RequestBody> map);
}
