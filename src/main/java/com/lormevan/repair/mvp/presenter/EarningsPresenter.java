/*
 * Requests an EarnsResult from CommonRepository for the String held in msg.obj and returns the
 * outcome in the same Message. The subscriber fills in msg on success or failure. doFinally then
 * delivers msg to its target, only after those writes.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.EarnsResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EarningsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;


    public EarningsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * msg.obj is both input and output. It must be a String when called, becomes the EarnsResult
     * on success, and keeps the input String on failure, so the target must check msg.what before
     * casting msg.obj.
     */
    public void getData(Message msg) {
        mModel.getEarns((String) msg.obj).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EarnsResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The shared handler sees the error first; then msg is marked failed with
                        // the exception text.
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<EarnsResult> response) {
                        // A success flag with null data is treated as failure, with what set to -1
                        // and str set to the server message.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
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
        // Clears the handler reference; getData should not run after this, because its subscriber
        // is built from the field.
        this.mErrorHandler = null;
    }
}
