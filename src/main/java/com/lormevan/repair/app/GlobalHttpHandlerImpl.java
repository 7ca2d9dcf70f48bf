/*
 * Global OkHttp hooks. Before each request, it adds the saved login token and a fixed User-Agent.
 * After each response, it checks a JSON body for a logged-out flag; if set, it sends the user to
 * the login route and closes all activities.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;

import me.jessyan.art.http.GlobalHttpHandler;
import me.jessyan.art.http.log.RequestInterceptor;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String bodyString, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        LogUtils.debugInfo(bodyString);
        /* 判断响应是否是json, 登录失效时跳转登录页 */
        if (!TextUtils.isEmpty(bodyString) && RequestInterceptor.isJson(response.body().contentType())) {
            // Non-empty JSON bodies are parsed into BaseResponse. Any parse or lookup failure is
            // printed and ignored, and the response still goes on.
            try {
                Gson gson = ArtUtils.obtainAppComponentFromContext(context).gson();
                if (gson.fromJson(bodyString, BaseResponse.class).isLoginout()) {
                    // Navigation to the login route is issued before every open activity is
                    // finished, and the response is still returned unchanged.
                    ARouter.getInstance().build(RouterHub.COMMON_LOGIN).navigation();
                    ArtUtils.killAll();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // The login result stored on the device under this key decides whether headers are added.
        // Without it, the request passes through untouched.
        LoginResult loginResult = (LoginResult) DataHelper.getDeviceData(context, "SF_KEY_LOGIN");
        if (loginResult != null) {
            String token = loginResult.getToken();
            Request originalRequest = chain.request();
            // header() replaces any existing token or User-Agent value rather than adding a second
            // one.
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("token", token)
                    .header("User-Agent", "Android_1");
            return requestBuilder.build();
        } else {
            return request;
        }
    }

}
