/*
 * Drives a home screen through two model calls, switching the work status and loading the page
 * data, and reports each on the passed Message. Both chains subscribe and observe on the main
 * thread and deliver the message through doFinally after onNext or onError has filled in what, obj
 * or str. Failure is marked by a what of -1 with the reason in str. The two calls differ in how
 * success sets what.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.IndexResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IndexPresenter extends MyBasePresenter {
    public IndexPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    /**
     * isWorking and location are sent as given. On success obj gets the returned map, which may be
     * null.
     */
    public void chageWorkState(Message msg, boolean isWorking, String location) {
        // The boolean and location string go straight to changeWorkStatus. Only what, str and obj
        // are written back to msg.
        mModel.changeWorkStatus(isWorking,location)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<Map> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.obj = baseResponse.getData();
                        } else {
                            msg.what = -1;
                            msg.str = baseResponse.getMessage();
                        }
                    }
                });
    }

    public void getData(Message msg) {
        // arg1 and str are passed to the model's getData as given.
        mModel.getData(msg.arg1, msg.str)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IndexResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<IndexResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Unlike the other request methods, success explicitly sets what to 0.
                            // A value preset by the caller is therefore overwritten, and receivers
                            // can test what == 0 for success.
                            msg.what = 0;
                            msg.obj = baseResponse.getData();
                        } else {
                            msg.what = -1;
                            msg.str = baseResponse.getMessage();
                        }
                    }
                });

    }

    /**
     * Overrides only to call the parent teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
