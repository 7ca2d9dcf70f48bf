/*
 * Adds a withdrawal request to PersonalPresenter and reuses its CommonRepository model, so modify,
 * getTags and getData are available here as well. submit follows the same Message pattern: the
 * subscriber fills msg, and doFinally sends it to its target afterwards.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.WithdrawalResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WithdrawalPresenter extends PersonalPresenter {

    /**
     * Separate from the parent's private handler of the same name; this one is the handler passed
     * to the withdrawal subscriber.
     */
    private RxErrorHandler mErrorHandler;


    public WithdrawalPresenter(AppComponent appComponent) {
        super(appComponent);
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs the parent teardown first, and only then does this class release
        // its own handler.
        mErrorHandler = null;
    }

    /**
     * Asks to withdraw the amount in money. On success msg.obj holds the WithdrawalResult, and
     * null data counts as failure.
     */
    public void submit(final Message msg, String money){
        // money is passed through unchanged; no format or range check happens before the request.
        mModel.withdrawal(
                money)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<WithdrawalResult>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<WithdrawalResult> result) {
                if(result.isSuccess() && result.getData() != null) {
                    msg.obj = result.getData();
                }else {
                    msg.what = -1;
                    msg.str = result.getMessage();
                }
            }
        });
    }

}
