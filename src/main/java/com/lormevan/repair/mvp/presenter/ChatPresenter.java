/*
 * Loads pages of chat messages and sends new ones, both through the mModel and mErrorHandler
 * inherited from MyBasePresenter. Each method reads its arguments from the Message and subscribes
 * on the main thread. The subscriber then writes the result or the error into that same Message,
 * and doFinally delivers it to its target. The page field is state shared across getData calls and
 * decides which page is requested next.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.ChatMessageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChatPresenter extends MyBasePresenter {
    /**
     * Current page number; it starts at 1 and only getData changes it.
     */
    int page = 1;

    public ChatPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    /**
     * msg.what == 1 asks for the next page, and any other value restarts at page 1. For example,
     * from page 1, two calls with what 1 request pages 2 and then 3, and a call with what 0
     * requests page 1 again. The page is changed before the request, whatever its outcome. msg.obj
     * must be the String passed to getChatList, and on success it is replaced by the message list.
     */
    public void getData(Message msg) {
        if (msg.what == 1) {
            page++;
        } else {
            page = 1;
        }


        mModel.getChatList((String) msg.obj, page).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ChatMessageItem>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChatMessageItem>> response) {
                        // An empty list still counts as success; only a failure flag or null data
                        // sets what to -1.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });

    }

    /**
     * msg.objs needs at least three String entries. They are passed to sendMessage in reverse
     * index order: objs[2] first and objs[0] last.
     */
    public void sendMsg(Message msg) {
        mModel.sendMessage((String) msg.objs[2], (String) msg.objs[1], (String) msg.objs[0]).doOnSubscribe(new Consumer<Disposable>() {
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
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Unlike getData, success here does not require non-null data, so msg.obj
                        // may become null.
                        if (response.isSuccess()) {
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
    }
}
