/*
 * Pairs a view that receives a VersionResult through UpSucces with a presenter offering getVersion
 * and BindYoumeng, which takes a device token string.
 */
package com.lormevan.repair.main.home.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.VersionResult;

public interface MainContract {

    interface View extends BaseView {
        void UpSucces(VersionResult result);
    }

    interface Presenter extends BasePresenter<View> {

        void getVersion();

        void BindYoumeng(String device_token);

    }
}
