/*
 * Loads the attachment list for one order. getData passes the order id to
 * RetrofitHelper.getAnclosur, applies RxUtil's scheduler transformer, and delivers the resulting
 * list of FujianBean to the view's Succes. The id is forwarded unchanged, and the subscription is
 * handed to addSubscribe on the base presenter, which keeps it alongside any others.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.FujianBean;
import com.lormevan.repair.user.presenter.contract.EnclosureContract;

import java.util.List;

import javax.inject.Inject;

public class EnclosurePresenter extends RxPresenter<EnclosureContract.View> implements EnclosureContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public EnclosurePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper=retrofitHelper;
    }


    @Override
    public void getData(String orderId) {
        addSubscribe(mRetrofitHelper.getAnclosur(orderId).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<List<FujianBean>>(mView) {
            @Override
            public void handleResult(List<FujianBean> fujianBeans) {
                mView.Succes(fujianBeans);
            }
        }));
    }
}
