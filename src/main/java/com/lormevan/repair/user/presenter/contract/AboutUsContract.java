/*
 * Declares a getVersion request on the presenter and an UpSucces callback on the view that takes a
 * VersionResult.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.VersionResult;

public interface AboutUsContract {
    interface Presenter extends BasePresenter<AboutUsContract.View> {
        void getVersion();
    }

    interface View extends BaseView {
        void UpSucces(VersionResult bean);
    }
}
