/*
 * Presenter for the sort screen. Each public method sends one request through RetrofitHelper, runs
 * it through RxUtil.rxSchedulerHelper and hands the result to one matching View callback. It also
 * listens on RxBus for AddOrderEvent and forwards each event's id to the view. Every subscription
 * is passed to addSubscribe from RxPresenter. Results reach the view through mView, which is read
 * when each result or event arrives.
 */
package com.lormevan.repair.main.sort.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.AddOrderEvent;
import com.lormevan.repair.bean.CityBean;
import com.lormevan.repair.bean.OrderBean;
import com.lormevan.repair.bean.QuBean;
import com.lormevan.repair.bean.WordBean;
import com.lormevan.repair.main.sort.presenter.contract.SortContract;
import com.lormevan.repair.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class SortPresenter extends RxPresenter<SortContract.View> implements SortContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SortPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
        // The bus subscription is opened here in the constructor, so there is one per presenter
        // instance, not one per attached view.
        hotelbus();
    }
    private void hotelbus(){
        addSubscribe(RxBus.getDefault().toObservable(AddOrderEvent.class)
                .subscribe(response -> {
                    // mView is read when an event arrives, not when the subscription is made, and
                    // the event's id is passed on unchanged.
                    mView.evenbus(response.getId());
                }));
    }
    @Override
    public void getSortList(int page,String location,String city,String keyword) {
        // Arguments are passed by position, in the contract's order.
        addSubscribe(mRetrofitHelper.getOrderList(page,location,city,keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<OrderBean>>(mView) {
                    @Override
                    public void handleResult(List<OrderBean> bean) {
                        mView.showSortList(bean);
                    }
                }));
    }
    @Override
    public void getOrder(final String id){
        // id is final so the anonymous subscriber can capture it. The WordBean response is not
        // used, and AddSucces receives the id that was requested.
        addSubscribe(mRetrofitHelper.getOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WordBean>(mView) {
                    @Override
                    public void handleResult(WordBean bean) {
                        mView.AddSucces(id);
                    }
                }));
    }
    @Override
    public void getCity(String id){
        addSubscribe(mRetrofitHelper.getCitydata(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<CityBean>>(mView) {
                    @Override
                    public void handleResult(List<CityBean> bean) {
                        mView.SuccesCity(bean);
                    }
                }));
    }
    @Override
    public void getquyu(String lat,String lng) {
        // Latitude goes first, in the same order as the contract's parameters.
        addSubscribe(mRetrofitHelper.getQuyu(lat,lng)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<QuBean>(mView) {
                    @Override
                    public void handleResult(QuBean bean) {
                        mView.QuSucces(bean);
                    }
                }));

    }
}
