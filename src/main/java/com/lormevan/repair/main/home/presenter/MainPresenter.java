/*
 * Runs the home screen's two network calls through RetrofitHelper. One is a version check whose
 * VersionResult is handed to the view's UpSucces. The other is a token bind whose reply is
 * ignored. Both chains pass through RxUtil's scheduler transformer and are registered with
 * addSubscribe from RxPresenter.
 */
package com.lormevan.repair.main.home.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.BaseResponse;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.main.home.presenter.contract.MainContract;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVersion() {
        addSubscribe(mRetrofitHelper.checkVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<VersionResult>(mView) {
                    @Override
                    public void handleResult(VersionResult result) {
                        // The activity uses the version in this result to decide whether to show
                        // the update prompt.
                        mView.UpSucces(result);
                    }
                }));
    }

    @Override
    public void BindYoumeng(String device_token) {
        // The token is sent unchanged, with no check for null or empty, and the handleResult below
        // does nothing with the reply list.
        addSubscribe(mRetrofitHelper.BinYoumeng(device_token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<List<BaseResponse>>(mView) {
                    @Override
                    public void handleResult(List<BaseResponse> baseResponse) {
                    }
                }));
    }
}
