/*
 * Forwards priceJson, orderId, price, startTime and workDate to the model's submit call in that
 * order and reports the outcome on the passed Message. The chain runs on the main thread, and
 * doFinally hands the message to its target after the result fields are set. A what of -1 marks a
 * failed reply or a thrown error.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Fragment20Presenter extends MyBasePresenter {
    public Fragment20Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    /**
     * The inputs come as parameters, not from the message. Only what and str are written back to
     * msg.
     */
    public void submit(Message msg, String priceJson, String orderId,String price, String startTime, String workDate) {
        mModel.submit(priceJson, orderId,price, startTime,workDate)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(()-> msg.handleMessageToTarget())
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
                            // Success and failure both copy the server message into str, so only
                            // the -1 in what tells them apart.
                            msg.str = response.getMessage();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }
}
