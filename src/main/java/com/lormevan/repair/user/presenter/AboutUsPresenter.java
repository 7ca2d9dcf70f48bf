/*
 * Fetches version information for the about screen. getVersion asks RetrofitHelper for the version
 * check, applies RxUtil's scheduler transformer, and hands the result to the view's UpSucces. The
 * subscription is registered through addSubscribe on the base presenter. CommonSubscriber is built
 * with the view, and this class handles only the result callback.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.user.presenter.contract.AboutUsContract;

import javax.inject.Inject;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public AboutUsPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getVersion() {
        addSubscribe(mRetrofitHelper.checkVersion().compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<VersionResult>(mView) {
            @Override
            public void handleResult(VersionResult versionResult) {
                mView.UpSucces(versionResult);
            }
        }));
    }
}
