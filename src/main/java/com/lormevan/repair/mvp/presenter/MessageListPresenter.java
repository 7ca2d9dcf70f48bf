/*
 * Loads the message list for a view. getData asks the repository for it; on success with a
 * non-null payload it puts only the inner data list in msg.obj. Otherwise, or when the request
 * throws, it sets what = -1 and the reason in str. The message is delivered from doFinally, once
 * per request after either outcome.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.MessageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessageListPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;

    public MessageListPresenter(AppComponent appComponent) {
        // The repository comes from the app component's repository manager and becomes mModel in
        // the base class. The error handler is kept for the subscriber built in getData.
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getData(Message msg) {
        mModel.getMsgList()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<MessageResult> response) {
                        // A success flag with a null payload counts as failure, so the view sees
                        // what = -1 with the server's message rather than a null list.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData().getDataList();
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
        // Cleared after the base teardown, so a getData call made after onDestroy would build its
        // subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
