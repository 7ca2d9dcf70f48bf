/*
 * Issues three comment-related model requests: submitting a comment, loading comment labels and
 * loading one comment's content. Each reports back on the Message it is given. Every chain
 * subscribes and observes on the main thread, and its doFinally hands the message to its target
 * after onNext or onError has written what, str or obj. A thrown error always sets what to -1 with
 * the exception text. The two loading methods also treat a successful reply with null data as
 * failure.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.CommentContentResult;
import com.lormevan.repair.mvp.model.entity.response.CommentResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Fragment40Presenter extends MyBasePresenter {
    public Fragment40Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    /**
     * The four strings come as parameters. Only str, plus what on an error, is written back to
     * msg.
     */
    public void submitComment(Message msg, String id, String content, String starTag, String reply) {
        // The id, content, star tag and reply are passed through in that order.
        mModel.submitCommetn(id, content, starTag, reply)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success str is replaced with a fixed text, not the server message. A
                        // reply that is not successful puts the server message in str and leaves
                        // what unchanged, so here only a thrown error sets what to -1.
                        msg.str = response.isSuccess() ? "评论成功" : response.getMessage();
                    }
                });
    }

    public void getCommentLables(Message msg) {
        // arg1 becomes its decimal text by string concatenation before it is passed on. For
        // example, 3 becomes "3".
        mModel.getCommentLable(msg.arg1 + "")
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<CommentResult> response) {
                        // Both the success flag and non-null data are required, so on this path
                        // obj is set only to a real CommentResult.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void getComment(Message msg) {
        // msg.obj must hold a String or null on entry, because it serves as the request key. On
        // success it is overwritten with the CommentContentResult. On failure it still holds the
        // key.
        mModel.getComment((String) msg.obj)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentContentResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<CommentContentResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }


}
