/*
 * Defines the login screen's contract: the presenter issues login, SMS-code and version-check
 * requests, and calls the view back through logining, SuceesCode or UpSucces when each request
 * succeeds.
 */
package com.lormevan.repair.login.login.presenter;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.VersionResult;

public interface LoginContract {
    interface View extends BaseView {

        void logining();

        void SuceesCode();

        void UpSucces(VersionResult results);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone,String psw);

        void getcode(String phone);

        void getVersion();
    }
}
