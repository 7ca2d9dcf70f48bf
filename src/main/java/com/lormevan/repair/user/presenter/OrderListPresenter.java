/*
 * Requests one page of order data through RetrofitHelper and passes the HomeBean result to the
 * view's showOfficialList. The subscription is handed to RxPresenter's addSubscribe.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.user.presenter.contract.OrderListContract;

import javax.inject.Inject;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public OrderListPresenter(RetrofitHelper RetrofitHelper) {
        mRetrofitHelper = RetrofitHelper;
    }
    @Override
    public void getDataList(int page, String type, String month) {
        addSubscribe(mRetrofitHelper.getData(page,type,month)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<HomeBean>(mView) {
                    @Override
                    public void handleResult(HomeBean listBean) {
                        // mView is read when the result arrives, not when the request starts.
                        mView.showOfficialList(listBean);
                    }
                }));


    }
}
