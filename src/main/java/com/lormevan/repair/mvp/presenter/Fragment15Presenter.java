/*
 * Sends one arrive request to the model keyed by msg.str and reports the outcome on the same
 * Message. The chain subscribes and observes on the Android main thread. onNext or onError fills
 * in what and str, and then doFinally hands the message to its target, so the view only reads
 * fields that are already set. A what of -1 marks failure. On success what keeps the caller's
 * value and str carries the server message.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Fragment15Presenter extends MyBasePresenter{
    public Fragment15Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    public void arrive(Message msg) {
        // msg.str is the only input. It is overwritten with the result text once the request ends.
        mModel.arrive(msg.str)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            msg.str = response.getMessage();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }
}
