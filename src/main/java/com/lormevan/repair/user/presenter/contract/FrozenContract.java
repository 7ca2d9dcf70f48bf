package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.FreezingResult;

public interface FrozenContract {
    interface Presenter extends BasePresenter<FrozenContract.View> {
        /**
         * order_id selects the order whose FreezingResult is delivered to Succes.
         */
        void getData(String order_id);
    }
    interface View extends BaseView {
        void Succes(FreezingResult data);
    }
}
