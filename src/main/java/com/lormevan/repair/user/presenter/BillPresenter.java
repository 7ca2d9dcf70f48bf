/*
 * Loads the user's bill list. getData calls RetrofitHelper.getBill, applies RxUtil's scheduler
 * transformer, and passes the BillBean to the view's Succes. The subscription goes through
 * addSubscribe on the base presenter, and the injected helper is the only state kept here.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.BillBean;
import com.lormevan.repair.user.presenter.contract.BillContract;

import javax.inject.Inject;

public class BillPresenter extends RxPresenter<BillContract.View> implements BillContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public BillPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
            }



    @Override
    public void getData() {
        addSubscribe(mRetrofitHelper.getBill().compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<BillBean>(mView) {
            @Override
            public void handleResult(BillBean billBean) {
                mView.Succes(billBean);
            }
        }));
    }
}
