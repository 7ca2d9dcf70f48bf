/*
 * Pairs the view and presenter for password reset. The view adds nothing to BaseView. The
 * presenter takes a phone number to request a code, and a phone number plus a new password to
 * update the password.
 */
package com.lormevan.repair.login.forgetpassword.presenter;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;

public interface ForgetPasswordContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String userPhone);
        void updatePsw(String userPhone, String newPassword);
    }
}
