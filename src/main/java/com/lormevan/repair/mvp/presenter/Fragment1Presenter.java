/*
 * Requests an order from the model keyed by msg.str and reports the result on the same Message.
 * Work is subscribed and observed on the main thread. doFinally delivers the message to its target
 * only after onNext or onError has written the result fields. A what of -1 marks failure, with the
 * reason in str.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Fragment1Presenter extends MyBasePresenter {
    public Fragment1Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    public void getOrder(Message msg) {
        mModel.getOrder(msg.str)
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
                            // On success obj takes the response data as-is, which may be null.
                            // what keeps the caller's value, so the receiver tells success apart
                            // only by what not being -1.
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    /**
     * Overrides only to call the parent teardown. Nothing extra is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
