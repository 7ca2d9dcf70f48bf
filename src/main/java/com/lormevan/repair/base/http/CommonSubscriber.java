/*
 * RxJava subscriber base for API calls whose responses arrive wrapped in HttpResult. onNext
 * switches on the response status. A success status hands the unwrapped data to the subclass's
 * handleResult, and every other status goes to the view's showNetworkError. Stream failures reach
 * onError, which maps the exception type to a short message for the same view method. A
 * default-branch status carrying the authentication-failure message also logs the user out and
 * opens LoginActivity. Subclasses only implement handleResult, and the BaseView given to the
 * constructor receives every error.
 */
package com.lormevan.repair.base.http;

import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lormevan.repair.App;
import com.lormevan.repair.base.http.api.Api;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.utils.LogUtils;
import com.lormevan.repair.utils.UserLogoutHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class CommonSubscriber<T> extends Subscriber<HttpResult<T>> {

    /**
     * onNext calls this without a guard, so a null view throws there, while in onError the
     * surrounding try catches it.
     */
    private BaseView mView;
    private boolean isLoad = false ;

    public CommonSubscriber(BaseView view) {
        mView = view;
    }

    public abstract void handleResult(T baseResponse);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            LogUtils.e("onError:" + e.getMessage());
            String error = "网络可能打了个盹";
            if (e instanceof HttpException) {
                error = "网络错误";
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                error = "解析错误";
            } else if (e instanceof RuntimeException) {
                // Any other unchecked exception shows its own message, which can be null.
                error = e.getMessage();
            } else if (e instanceof ConnectException) {
                error = "连接失败";
            } else if (e instanceof SocketTimeoutException) {
                error = "连接超时,请检查网络";
            }
            // Status -1 marks a failure on the client side, as opposed to a status code the server
            // returned.
            mView.showNetworkError(-1,error);
        } catch (Exception e1) {
            LogUtils.e("TrainSubscriber ===> onError Exception:" + e1.getMessage());
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Api.RequestSuccess must be a compile-time constant that differs from 40001 and 0, or the
        // switch will not compile.
        switch (result.getStatus()) {
            case Api.RequestSuccess:
                handleResult(result.getData());
                break;
            case 40001:
                mView.showNetworkError(result.getStatus(), result.getMessage());
                break;
            case 0:

                mView.showNetworkError(result.getStatus(),result.getMessage());
                break;
            default:
                mView.showNetworkError(result.getStatus(),result.getMessage());
                // Only an unlisted status whose message is exactly "认证失败" (authentication failed)
                // triggers logout; the error is still shown first.
                if (result.getMessage().equals("认证失败")){
                    UserLogoutHelper.logout();
                    // The application context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    App.getAppContext().startActivity(new Intent(App.getAppContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }
    }
}
