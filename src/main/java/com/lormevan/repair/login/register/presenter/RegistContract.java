/*
 * Contract for the registration screen; neither View nor Presenter adds anything beyond the base
 * interfaces.
 */
package com.lormevan.repair.login.register.presenter;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;

public interface RegistContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
