/*
 * Loads an order's billing data by order id from RetrofitHelper and passes the result to the
 * view's Succeso callback. The request goes through RxUtil.rxSchedulerHelper(), and its
 * subscription is handed to addSubscribe. Failures are left to CommonSubscriber, which receives
 * the view, and only a delivered result reaches Succeso.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.BillOrderResult;
import com.lormevan.repair.details.presenter.contract.OrderDetailContract;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public OrderDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getData(String orderId) {
        addSubscribe(mRetrofitHelper.getBillOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BillOrderResult>(mView) {
                    @Override
                    public void handleResult(BillOrderResult result) {
                        mView.Succeso(result);
                    }
                }));
    }
}
