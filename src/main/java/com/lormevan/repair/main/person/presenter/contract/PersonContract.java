/*
 * Pairs the person screen's view and presenter: the presenter's getDataList ends by delivering a
 * MineResult to the view's showPersonList.
 */
package com.lormevan.repair.main.person.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.MineResult;

public interface PersonContract {
    interface View extends BaseView {
        void showPersonList(MineResult result);
    }

    interface Presenter extends BasePresenter<View> {
        void getDataList();
    }
}
