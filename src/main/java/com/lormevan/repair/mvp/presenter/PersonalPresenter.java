/*
 * Loads, edits and lists user profile data through CommonRepository, and reports each result
 * through the Message the caller supplies. modify, getTags and getData each subscribe on the main
 * thread and fill msg in onError or onNext. doFinally then sends msg to its target, so the target
 * gets it on both failure and success. Failure is marked by msg.what = -1 with text in msg.str; on
 * success msg.what stays as the caller set it.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.PersonalResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PersonalPresenter extends BasePresenter<CommonRepository> {

    /**
     * Private to this class; WithdrawalPresenter declares a separate field with the same name.
     */
    private RxErrorHandler mErrorHandler;


    public PersonalPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Sends personalResult as the new user info; on success msg.obj takes whatever data the reply
     * carries.
     */
    public void modify(final Message msg, PersonalResult personalResult){
        mModel.modifyUserInfo(personalResult)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<PersonalResult>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                // super.onError hands the throwable to the ErrorHandleSubscriber base, which was
                // built with mErrorHandler, before msg is marked as failed.
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<PersonalResult> result) {
                // Only the success flag is checked here, so a successful reply without data leaves
                // msg.obj null instead of marking failure.
                if(result.isSuccess()) {
                    msg.obj = result.getData();
                }else {
                    msg.what = -1;
                    msg.str = result.getMessage();
                }
            }
        });
    }

    /**
     * Requests the list of tag strings; on success msg.obj holds the List<String>, and a null list
     * counts as failure.
     */
    public void getTags(final Message msg){
        mModel.getTags()
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<List<String>> result) {
                if(result.isSuccess() && result.getData() != null) {
                    msg.obj = result.getData();
                }else {
                    msg.what = -1;
                    msg.str = result.getMessage();
                }
            }
        });
    }

    /**
     * Requests the current user's profile; a successful reply with null data is treated as
     * failure, and msg.str is set to the server message.
     */
    public void getData(final Message msg){
        mModel.getUserInfo()
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {}).doFinally(() -> {
                    msg.handleMessageToTarget();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<PersonalResult>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                msg.what = -1;
                msg.str = e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<PersonalResult> result) {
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
