/*
 * Fetches one page of an item's comments through RetrofitHelper and passes the list to the view.
 * The request goes through RxUtil.rxSchedulerHelper(), and its subscription is handed to
 * addSubscribe. Each call to getCommentList starts its own request.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.CommListResp;
import com.lormevan.repair.bean.CommentBean;
import com.lormevan.repair.details.presenter.contract.CommentListContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CommentListPresenter extends RxPresenter<CommentListContract.View> implements
        CommentListContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CommentListPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getCommentList(String id, int page) {
        // The page number is passed through unchanged, so the caller decides how pages are
        // counted. ArticleDetailPresenter asks this same endpoint for page 1.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The page size is fixed at 10.
        map.put("limit", 10);
        map.put("page", page);

        addSubscribe(mRetrofitHelper.getDetailComments(map)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new CommonSubscriber<CommListResp<CommentBean>>(mView) {
            @Override
            public void handleResult(CommListResp<CommentBean> result) {
                // Only the list inside the response reaches the view, and any other fields of
                // CommListResp are dropped.
                mView.showCommentList(result.getList());
            }
        }));
    }

}
