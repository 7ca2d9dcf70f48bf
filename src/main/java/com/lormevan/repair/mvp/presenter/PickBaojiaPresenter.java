/*
 * Fetches a BaojiaResult for an order and returns it inside the same Message that carried the
 * request. The subscriber writes msg in onError or onNext, and doFinally then hands it to its
 * target after the outcome is recorded.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Requests a BaojiaResult using msg.str and orderId as the arguments.
 */
public class PickBaojiaPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;


    public PickBaojiaPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


    /**
     * msg.str is read as an input before the call, and on failure it is overwritten with the error
     * text. After delivery it therefore holds either the original argument or the reason for
     * failure.
     */
    public void getData(final Message msg,String orderId){
        mModel.getBaoJia(
                msg.str,
                orderId)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<BaojiaResult>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<BaojiaResult> result) {
                // A true success flag with null data still counts as failure, and msg.obj keeps
                // whatever value it had before.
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
