/*
 * Connects the official-order screen to the network and to the app-wide RxBus. Each Presenter
 * method asks RetrofitHelper for an observable and applies RxUtil's shared scheduler transformer.
 * It then passes the parsed response to one matching View callback through a CommonSubscriber
 * built with the view. Every subscription goes through addSubscribe, so the RxPresenter base class
 * holds them all. The CallEvent subscription starts in the constructor, not when a view is
 * attached.
 */
package com.lormevan.repair.official.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.CallEvent;
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.bean.WordBean;
import com.lormevan.repair.official.presenter.contract.OfficialContract;
import com.lormevan.repair.utils.RxBus;

import javax.inject.Inject;

public class OfficialPresenter extends RxPresenter<OfficialContract.View> implements OfficialContract.Presenter{
   private RetrofitHelper mRetrofitHelper;
    @Inject
    public OfficialPresenter(RetrofitHelper retrofitHelper) {
     this.mRetrofitHelper = retrofitHelper;
     // Subscribes once per presenter instance, since only the constructor calls it.
     hotelbus();
    }

    /**
     * 接受EvenBus 事件并转给界面
     */
    private void hotelbus(){
        // Only the event's id is forwarded, so the view never sees the rest of the CallEvent.
        addSubscribe(RxBus.getDefault()
                .toObservable(CallEvent.class)
                .subscribe(number -> mView.evenbus(number.getId())));
    }
    @Override
    public void getDataList(int page, String type, String month) {
        // page, type and month reach getData unchanged, and the whole HomeBean goes to
        // showOfficialList.
        addSubscribe(mRetrofitHelper.getData(page, type, month)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<HomeBean>(mView) {
                    @Override
                    public void handleResult(HomeBean bean) {
                       mView.showOfficialList(bean);
                    }
                }));
    }

    @Override
    public void chageWorkState(boolean working, String location) {
        addSubscribe(mRetrofitHelper.changeWorkStatus(working, location)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<WordBean>(mView) {
                    @Override
                    public void handleResult(WordBean wordBean) {
                        // Only the is_work field of the response reaches the view, as a string.
                        mView.WordSucces(wordBean.getIs_work());
                    }
                }));
    }

    @Override
    public void callphone(String orderId) {
        // The order id selects the call details, and the whole CallBean is handed to the view.
        addSubscribe(mRetrofitHelper.getCall(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CallBean>(mView) {
                    @Override
                    public void handleResult(CallBean callBean) {
                        mView.Call(callBean);
                    }
                }));
    }
}
