/*
 * Password-reset presenter built on RxPresenter, implementing the two calls declared in
 * ForgetPasswordContract. Its RetrofitHelper arrives through constructor injection.
 */
package com.lormevan.repair.login.forgetpassword.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.presenter.RxPresenter;

import javax.inject.Inject;

public class ForgetPasswordPresenter extends RxPresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    /**
     * Set once, by the constructor, from the injection framework.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForgetPasswordPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getCode(String userPhone) {

    }

    @Override
    public void updatePsw(String userPhone, String newPassword) {

    }
}
