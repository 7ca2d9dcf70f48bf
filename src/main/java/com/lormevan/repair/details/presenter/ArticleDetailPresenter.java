/*
 * Loads the three parts of an article detail screen and hands each part to the view. The detail
 * record and a first page of comments come from RetrofitHelper. Each of those requests is passed
 * through RxUtil.rxSchedulerHelper() and handed to addSubscribe. The recommend list is built
 * locally. Results reach the view only through CommonSubscriber.handleResult.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.CommListResp;
import com.lormevan.repair.bean.CommentBean;
import com.lormevan.repair.bean.OfficialInfoBean;
import com.lormevan.repair.details.presenter.contract.ArticleDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ArticleDetailPresenter extends RxPresenter<ArticleDetailContract.View>
        implements ArticleDetailContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ArticleDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDetailInfo(String id) {
        addSubscribe(mRetrofitHelper.getDetailById(id)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new CommonSubscriber<OfficialInfoBean>(mView) {
            @Override
            public void handleResult(OfficialInfoBean result) {
                mView.showDetailInfo(result);
            }
        }));
    }

    @Override
    public void getRecommendList(String id) {
        // No request is made and id is not read. The list holds four empty strings, and the view
        // receives exactly four entries.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        mView.showRecommendList(list);
    }

    @Override
    public void getComments(String id) {
        // This asks for page 1 with at most 5 entries. CommentListPresenter queries the same
        // endpoint with limit 10 and a page chosen by its caller.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("limit", 5);
        map.put("page", 1);

        addSubscribe(mRetrofitHelper.getDetailComments(map)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new CommonSubscriber<CommListResp<CommentBean>>(mView) {
            @Override
            public void handleResult(CommListResp<CommentBean> result) {
                // Only the list inside CommListResp is handed to the view.
                mView.showComments(result.getList());
            }
        }));
    }

}
