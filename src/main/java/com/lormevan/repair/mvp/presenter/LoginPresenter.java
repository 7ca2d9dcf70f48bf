/*
 * Runs the login screen's two requests through the shared repository: fetching a code with
 * getCode, and signing in by two strings or by one string via loginByWechat. Each method reads its
 * input from the Message the view passes in and writes the outcome back into that same Message. It
 * then hands the Message to the view from doFinally, so the view gets one delivery per request
 * whether the call succeeded or failed. Failure is always signalled by what = -1 with the reason
 * in str. The error handler and permissions object come from MyBasePresenter.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.ResponseGetCode;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginPresenter extends MyBasePresenter {

    public LoginPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    public void getCode(Message msg) {
        // msg.obj must hold a String, or the cast throws before any request starts; it is passed
        // unchanged to the model's getCode.
        mModel.getCode((String) msg.obj)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<ResponseGetCode>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(ResponseGetCode response) {
                        // On success the server's time value goes into arg1, and what is left as
                        // the caller set it. The view tells the outcomes apart only by what == -1.
                        if (response.isSuccess()) {
                            msg.arg1 = response.getTime();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void login(Message msg) {
        Observable<BaseResponse<LoginResult>> observable = null;
        // arg1 selects the route: 0 sends objs[0] and objs[1] to login, and 1 sends only objs[0]
        // to loginByWechat. Any other arg1 leaves observable null and the method returns at once,
        // so the view never receives msg.
        if (msg.arg1 == 0) {
            observable = mModel.login((String) msg.objs[0], (String) msg.objs[1]);
        } else if (msg.arg1 == 1) {
            observable = mModel.loginByWechat((String) msg.objs[0]);
        }
        if (observable == null) return;
        observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResult> response) {
                        // A successful reply puts the LoginResult payload in obj for the view to
                        // read.
                        if (response.isSuccess()) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
