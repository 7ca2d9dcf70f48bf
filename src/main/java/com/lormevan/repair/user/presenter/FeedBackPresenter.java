/*
 * Handles the feedback screen's two requests. upload sends a local file path through
 * RetrofitHelper.upload and reports the returned file path to the view's UpSucces. submit sends
 * the feedback text together with a path to RetrofitHelper.feedback and reports a fixed success
 * message. Both calls run through RxUtil's scheduler transformer and are registered with
 * addSubscribe, and they share no state beyond the injected helper.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.BaseResponse;
import com.lormevan.repair.bean.UploadItem;
import com.lormevan.repair.bean.UploadResult;
import com.lormevan.repair.user.presenter.contract.FeedBackContract;

import javax.inject.Inject;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public FeedBackPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
    }


    @Override
    public void upload(String path) {
        addSubscribe(mRetrofitHelper.upload(path).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<UploadResult>(mView) {
            @Override
            public void handleResult(UploadResult uploadResult) {
                // Only the file path from the upload result is kept; it is wrapped in a new
                // UploadItem before reaching the view.
                mView.UpSucces(new UploadItem(uploadResult.getFilePath()));
            }
        }));

    }

    @Override
    public void submit( String content, String path) {
       addSubscribe(mRetrofitHelper.feedback(content, path).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse>(mView) {
           @Override
           public void handleResult(BaseResponse baseResponse) {
               // The response body is not read; reaching this callback alone triggers the fixed
               // success message.
               mView.SenSucces("反馈成功！");
           }
       }));
    }
}
