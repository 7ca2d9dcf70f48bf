/*
 * Submits feedback through the mModel and mErrorHandler inherited from MyBasePresenter and returns
 * the server's reply text in the caller's Message, which doFinally delivers to its target once the
 * subscriber has filled it in.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FeedBackPresenter extends MyBasePresenter {

    public FeedBackPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);

    }

    /**
     * msg.objs must hold two Strings, passed to feedback in index order, objs[0] then objs[1]. On
     * both success and failure msg.str ends up holding message text, so msg.what == -1 is the only
     * sign of failure; msg.obj is never written.
     */
    public void submit(Message msg) {
        mModel.feedback((String) msg.objs[0], (String) msg.objs[1]).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reacts first, then what becomes -1 and str the
                        // exception text.
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success only str changes, taking the server message, and msg.what
                        // stays as the caller set it.
                        if (response.isSuccess()) {
                            msg.str = response.getMessage();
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
