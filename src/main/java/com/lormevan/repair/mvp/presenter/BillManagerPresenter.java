/*
 * Fetches bill data through CommonRepository and reports it back by filling in the same Message
 * the caller passed. getBills sends the request, and the subscriber writes either the BillResult
 * or an error into msg. doFinally then delivers msg to its target, so the view learns the outcome
 * from msg.what, and from msg.obj or msg.str.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.BillResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BillManagerPresenter extends BasePresenter<CommonRepository> {
    /**
     * Taken from the AppComponent, handed to each ErrorHandleSubscriber, and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public BillManagerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * msg.str carries the request argument in and is overwritten with error text only on failure.
     * On success msg.what stays as the caller set it and msg.obj holds the BillResult.
     */
    public void getBills(Message msg) {
        // doFinally runs after the subscriber's onNext or onError has finished, so
        // handleMessageToTarget sees the fields they set. Both schedulers are the main thread, so
        // those writes and the delivery happen there.
        mModel.getBills(msg.str).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BillResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BillResult> response) {
                        // A success flag with null data counts as failure: what becomes -1 and str
                        // takes the server message.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler react first; the message is
                        // then marked failed with the exception text.
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference at teardown; getBills builds its subscriber from this field,
        // so it should not be called after onDestroy.
        this.mErrorHandler = null;
    }
}
