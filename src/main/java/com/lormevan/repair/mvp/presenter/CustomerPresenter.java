/*
 * Fetches a list of ExpendItem entries from CommonRepository and hands it back inside the Message
 * the caller passed. The request takes no input from msg. The subscriber writes either the list or
 * an error into msg, and doFinally then delivers msg to its target after those writes.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.ExpendItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CustomerPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;


    public CustomerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getData(Message msg) {

        // getQuestion emits the list itself rather than a BaseResponse, so there is no success
        // flag to check, and any emitted list, an empty one included, is passed on.
        mModel.getQuestion().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<List<ExpendItem>>(mErrorHandler) {
                    // Failure is signalled only through onError: what is set to -1 and str to the
                    // exception text.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(List<ExpendItem> items) {
                        msg.obj = items;


                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler; getData builds its subscriber from it, so getData should not be
        // called after onDestroy.
        this.mErrorHandler = null;
    }
}
