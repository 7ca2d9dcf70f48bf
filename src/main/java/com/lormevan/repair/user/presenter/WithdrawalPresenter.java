/*
 * Sends withdrawal requests and SMS code requests through RetrofitHelper and reports each result
 * to the view. Which success callback getData uses depends on whether the amount is null.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.WithdrawalResult;
import com.lormevan.repair.user.presenter.contract.WithdrawalContract;

import javax.inject.Inject;

public class WithdrawalPresenter extends RxPresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public WithdrawalPresenter(RetrofitHelper RetrofitHelper) {
        mRetrofitHelper = RetrofitHelper;
    }

    @Override
    public void getData(final String num,String code,String phone) {
        addSubscribe(mRetrofitHelper.withdrawal(num,code,phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<WithdrawalResult>(mView) {
                    @Override
                    public void handleResult(WithdrawalResult bean) {
                        // A null num routes to OneSucces with only the result. Any other value,
                        // e.g. "100", goes to Succes together with that same string.
                        if(num==null){
                            mView.OneSucces(bean);
                        }else {
                            mView.Succes(bean,num);
                        }
                    }
                }));
    }

    @Override
    public void getCode(String phone) {
        addSubscribe(mRetrofitHelper.getSms(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<String>(mView) {
                    @Override
                    public void handleResult(String bean) {
                        // The returned string is not passed on; the view only gets the SuceesCode
                        // call.
                        mView.SuceesCode();
                    }
                }));
    }
}
