/*
 * Finishes an order through the model's finishOrder call using fields packed into a Message, then
 * reports the result on that same message. The chain runs on the main thread, and doFinally
 * delivers the message to its target after onNext or onError. On success the message keeps what
 * and str exactly as the caller set them. Otherwise what becomes -1 and str holds the reason.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Fragment25Presenter extends MyBasePresenter {
    public Fragment25Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    public void submit(Message msg) {
        // objs needs at least three entries, each a String or null. Otherwise the cast or the
        // index throws here, before the request is built, and no message is delivered.
        mModel.finishOrder(msg.str, (String) msg.objs[0], (String) msg.objs[1], (String) msg.objs[2])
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
                        // A successful reply with null data also counts as failure. Success
                        // leaves the message unchanged.
                        if (!response.isSuccess() || response.getData() == null) {
                            msg.str = response.getMessage();
                            msg.what = -1;
                        }
                    }
                });
    }
}
