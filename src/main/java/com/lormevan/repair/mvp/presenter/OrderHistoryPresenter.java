/*
 * Fetches an order total for the key passed in a Message, then writes the outcome back into that
 * same Message and sends it to its target. getData starts the repository call, the subscriber's
 * onError or onNext fills msg, and doFinally then delivers it. The receiver sees success as
 * msg.obj holding an EarnsResult, and failure as msg.what set to -1 with the reason in msg.str.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.EarnsResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderHistoryPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;


    public OrderHistoryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


    public void getData(final Message msg){
        // msg.obj must hold a String key on entry, or the cast throws before any request starts;
        // on success that key is replaced by the EarnsResult.
        mModel.getToalOrder(
                (String)msg.obj)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    // Runs after onError or completion, so the message is sent only once its
                    // fields have been written.
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<EarnsResult>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<EarnsResult> result) {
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
