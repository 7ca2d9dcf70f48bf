/*
 * Serves the order history screen with two month-based requests. getData fetches order totals
 * through getToalOrder and delivers an EarnsResult to the view's Succes. getEarns fetches the
 * earnings list and delivers a ShouyiBean to EarnsSucces. Each request goes through RxUtil's
 * scheduler transformer and is registered with addSubscribe. The two requests are independent, so
 * the view may receive their results in either order.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.EarnsResult;
import com.lormevan.repair.bean.ShouyiBean;
import com.lormevan.repair.user.presenter.contract.OrderHistoryContract;

import javax.inject.Inject;

public class OrderHistoryPresenter extends RxPresenter<OrderHistoryContract.View> implements OrderHistoryContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public OrderHistoryPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
    }



    @Override
    public void getData(String month) {
        // The month is forwarded unchanged, and the reply goes to Succes, a separate callback from
        // the one getEarns uses.
        addSubscribe(mRetrofitHelper.getToalOrder(month).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<EarnsResult>(mView) {
            @Override
            public void handleResult(EarnsResult earnsResult) {
              mView.Succes(earnsResult);
            }
        }));
    }

    @Override
    public void getEarns(String month) {
        // The month is sent as the caller gives it; this presenter keeps no state of its own.
        addSubscribe(mRetrofitHelper.getEarns(month).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<ShouyiBean>(mView) {
            @Override
            public void handleResult(ShouyiBean shouyiBean) {
                mView.EarnsSucces(shouyiBean);
            }
        }));
    }
}
