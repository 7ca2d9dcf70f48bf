/*
 * Declares the registration screen's contract, in which the presenter sends sign-up data and
 * requests SMS codes, and the view is told when registration succeeds.
 */
package com.lormevan.repair.login.verify.presenter;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;

public interface VerificationContract {

    interface Presenter extends BasePresenter<View> {

        void verify(String phone,String code,String passwrod,String inviter);

        void getVerifyCode(String phone);
    }

    interface View extends BaseView {

        void success();

    }
}
