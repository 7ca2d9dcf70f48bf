/*
 * Loads a freezing result from the model for the key in msg.str and reports it on the passed
 * Message. The presenter builds its CommonRepository and takes the error handler from the app
 * component, and it needs no permission helper. The chain runs on the main thread, and doFinally
 * delivers the message after onNext or onError has written the result. A what of -1 marks failure,
 * with the reason in str.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.FreezingResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuaranteeMoneyPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;

    public GuaranteeMoneyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getData(Message msg) {
        // msg.str is sent as the only request value. On failure it is replaced by the reason.
        mModel.getFreezing(msg.str)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FreezingResult>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<FreezingResult> result) {
                        // A successful reply with null data counts as failure, so obj is set only
                        // to a real FreezingResult.
                        if (result.isSuccess() && result.getData() != null) {
                            msg.obj = result.getData();
                        }else {
                            msg.what = -1;
                            msg.str = result.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        // Transport or parsing errors take the exception text. Server-side
                        // refusals take the reply's message.
                        msg.str = t.getMessage();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the parent teardown so the presenter stops referencing the handler.
        this.mErrorHandler = null;
    }
}
