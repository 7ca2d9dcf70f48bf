/*
 * Loads the person screen's data: getDataList requests a MineResult, applies RxUtil's scheduler
 * helper and hands the result to the attached view's showPersonList. The subscription is
 * registered with RxPresenter's addSubscribe, and handleResult calls mView directly, so it relies
 * on a view being set when the response is delivered.
 */
package com.lormevan.repair.main.person.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.MineResult;
import com.lormevan.repair.main.person.presenter.contract.PersonContract;

import javax.inject.Inject;

public class PersonPresenter extends RxPresenter<PersonContract.View> implements PersonContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PersonPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
    }


    @Override
    public void getDataList() {
        // Each call starts a new request and subscription, so repeated calls issue repeated
        // requests.
        addSubscribe(mRetrofitHelper.getHomeListInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MineResult>(mView) {
                    @Override
                    public void handleResult(MineResult result) {
                        mView.showPersonList(result);
                    }
                })
        );
    }
}
