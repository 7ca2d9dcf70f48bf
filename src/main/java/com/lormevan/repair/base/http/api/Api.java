/*
 * Declares the Retrofit endpoint contract for the repair app. Each method maps to one HTTP request
 * and returns an RxJava Observable of HttpResult wrapping a typed payload, so the request runs
 * only when a caller subscribes. Most service calls post multipart form parts built from a map of
 * RequestBody values, passing the session token and a request-type string as headers on each call.
 * A later group uses JSON bodies, path variables or query parameters on root-relative paths
 * instead.
 */
package com.lormevan.repair.base.http.api;

import com.lormevan.repair.base.http.HttpResult;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {

    /**
     * Constant fields on an interface are implicitly public static final, so these act as shared
     * values that can be read as Api.HOST and so on without an instance.
     */
    String HOST = "https://api.repair-service.example/v2/";
    String APP_KEY = "";
    String IMG = "https://media.repair-service.example/";

    /**
     * Header-name constants. The annotated methods below spell their header names as literals, so
     * editing these values leaves those requests unchanged.
     */
    String HEADER_TOKEN = "token";

    String HEADER_IMEI = "imei";
    String HEADER_MODEL = "model";
    String HEADER_OS = "os";
    String HEADER_SCREEN = "screen";
    String HEADER_VERSION = "version";
    String HEADER_FROM = "from";
    String HEADER_APPID = "appid";
    String HEADER_NET = "net";
    String HEADER_CHANNEL = "channel";
    String HEADER_SIGN = "sign";
    String HEADER_TIMESTAMP = "timestamp";

    String HEADER_FORMNAME = "fromName";
    /**
     * A compile-time int constant, so Java inlines it into any code that reads it; changing it
     * requires recompiling those readers, not just this interface.
     */
    int RequestSuccess = 1;

    //用户模块
    //发送短信
    @Multipart
    @POST("api/sendCode")
    Observable<HttpResult<String>> getSms(@PartMap Map<String, RequestBody> map);

    //登录注册
    @Multipart
    @POST("api/loginOrReg")
    Observable<HttpResult<UserAuthBean>> login(@PartMap Map<String, RequestBody> map);

    /**
     * Combines a PartMap of form fields with one raw MultipartBody.Part. That part carries its own
     * name and filename, so the file goes as a separate part alongside the fields.
     */
    @Multipart
    @POST("user/upload")
    Observable<HttpResult<UploadResult>> upload(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param, @Part MultipartBody.Part data);

    @Multipart
    @POST("user/feedback")
    Observable<HttpResult<BaseResponse>> feedback(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * Unlike its neighbours, this call sends only the Token header and no ReqType header.
     */
    @Multipart
    @POST("service/myinfoNew")
    Observable<HttpResult<MineResult>> getHomeListInfo(@Header("Token") String curToken, @PartMap Map<String, RequestBody> param);

    /**
     * Expects the response data as a list of BaseResponse rather than a single object.
     */
    @Multipart
    @POST("service/bindToken")
    Observable<HttpResult<List<BaseResponse>>> BindToken(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * Posts to the same orderDetail path as getOrderBaseResult; the two differ only in the type
     * the reply is parsed into, so a change to that endpoint's reply affects both.
     */
    @Multipart
    @POST("service/orderDetail")
    Observable<HttpResult<OrderDetailResult>> getOrderDetail(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/orderDetail")
    Observable<HttpResult<OrderBaseResult>> getOrderBaseResult(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * The payload is parsed as a plain list of OrderBean, with no wrapping result object.
     */
    @Multipart
    @POST("service/robOrder")
    Observable<HttpResult<List<OrderBean>>> loadOrder(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/pushlocation")
    Observable<HttpResult<WordBean>> changeStatus(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/takeOrder")
    Observable<HttpResult<WordBean>> getOrder(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/index")
    Observable<HttpResult<HomeBean>> load(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/getAddr")
    Observable<HttpResult<QuBean>> getAddr(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/effect")
    Observable<HttpResult<BaseResponse>> finishOrder(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/allProfit")
    Observable<HttpResult<ShouyiBean>> getEarns(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/frozenNum")
    Observable<HttpResult<FreezingResult>> getFreezing(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/amountOrders")
    Observable<HttpResult<EarnsResult>> getTotalOrderSummary(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/bill")
    Observable<HttpResult<BillBean>> getBills(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * Shares the Token and ReqType header pattern even though it targets the index group rather
     * than the service group.
     */
    @Multipart
    @POST("index/version")
    Observable<HttpResult<VersionResult>> checkVersion(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/getArea")
    Observable<HttpResult<List<CityBean>>> getCityData(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/orderAttach")
    Observable<HttpResult<List<FujianBean>>> getAttach(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * The reply is parsed into CallBean, whose only field is privateNumber.
     */
    @Multipart
    @POST("order/callUpPrivate")
    Observable<HttpResult<CallBean>> getHuawei(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * The reply type is WithdrawalResult, distinct from the BaseResponse used by other write calls
     * such as finishOrder.
     */
    @Multipart
    @POST("service/withdrawalFirst")
    Observable<HttpResult<WithdrawalResult>> withdrawal(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    @Multipart
    @POST("service/orderAccount")
    Observable<HttpResult<BillOrderResult>> getBillOrder(@Header("Token") String curToken, @Header("ReqType") String type, @PartMap Map<String, RequestBody> param);

    /**
     * A leading slash makes Retrofit resolve this path against the host root, discarding any path
     * segments of the base URL, unlike the relative paths above. The map is sent as a body by the
     * configured converter, not as multipart parts.
     */
    @POST("/evms-fast/app/content/comment-lists")
    Observable<HttpResult<CommListResp<CommentBean>>> getDetailComments(@Header("Token") String token, @Body Map<String, Object> map);

    /**
     * Retrofit URL-encodes path values before substituting them, so a dickey containing a slash
     * stays inside one path segment.
     */
    @GET("/evms-fast/generator/evmsdic/get-dic/{dickey}")
    Observable<HttpResult<List<DicInfoBean>>> getInfoByDicKey(@Path("dickey") String dickey);

    @GET("/evms-fast/app/content/{id}")
    Observable<HttpResult<OfficialInfoBean>> getDetailById(@Path("id") String id);

    /**
     * Content-Type and Accept are supplied by the caller instead of being fixed here, and this
     * POST has no body. HTTP header names are case-insensitive, so the lowercase token header is
     * the same header as Token elsewhere.
     */
    @POST("/evms-fast/app/getUserInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@Header("token") String token, @Header("Content-Type") String type, @Header("Accept") String accept);

    /**
     * Takes no token header; the whole registration payload travels in the body map.
     */
    @POST("/evms-fast/app/register")
    Observable<HttpResult<UserAuthBean>> register(@Body Map<String, Object> body);
    // 获取阿里云vod的信息
    @POST("/resources/r/video/vod/create-ticket")
    Observable<HttpResult<AliParamBean>> getAliParam(@Header("Client") String client);
    /**
     * Phone and code are sent as URL query parameters rather than in a body, so they appear in the
     * request URL itself.
     */
    @POST("/sms/verify")
    Observable<HttpResult<String>> verifySms(@Header("Client") String client, @Query("phone") String phone, @Query("code") String code);
}
