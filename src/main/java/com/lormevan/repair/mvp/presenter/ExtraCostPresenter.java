/*
 * Fetches a BaojiaResult from CommonRepository using msg.str and returns the outcome through the
 * same Message. doFinally delivers that Message to its target once the subscriber has written into
 * it.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ExtraCostPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;


    public ExtraCostPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The first argument to getBaoJia is always null here, and msg.str supplies the second.
     * msg.str keeps that input on success and is overwritten with error text on failure, so the
     * target should read msg.what first.
     */
    public void getData(Message msg) {
        mModel.getBaoJia(null, msg.str).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(()->msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaojiaResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reacts first; then msg is flagged with what -1 and
                        // the exception text.
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<BaojiaResult> response) {
                        // On success msg.obj holds the BaojiaResult, whose two lists default to
                        // empty.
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
        // Clears the handler reference; getData builds its subscriber from it, so it should not
        // run after onDestroy.
        this.mErrorHandler = null;
    }
}
