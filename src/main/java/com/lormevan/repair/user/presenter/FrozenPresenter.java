/*
 * Loads frozen-funds records. getData forwards the type string unchanged to
 * RetrofitHelper.getFreezing, applies RxUtil's scheduler transformer, and passes the
 * FreezingResult to the view's Succes. The presenter keeps no state beyond the injected helper, so
 * each call with a different type starts its own request.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.FreezingResult;
import com.lormevan.repair.user.presenter.contract.FrozenContract;

import javax.inject.Inject;

public class FrozenPresenter extends RxPresenter<FrozenContract.View> implements FrozenContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public FrozenPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
    }


    @Override
    public void getData(String type) {
        addSubscribe(mRetrofitHelper.getFreezing(type).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<FreezingResult>(mView) {
            @Override
            public void handleResult(FreezingResult freezingResult) {
                mView.Succes(freezingResult);
            }
        }));
    }
}
