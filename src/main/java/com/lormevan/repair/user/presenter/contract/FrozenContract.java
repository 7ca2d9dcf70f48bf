/*
 * Declares one presenter request keyed by a type string and a Succes view callback that receives a
 * FreezingResult.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.FreezingResult;

public interface FrozenContract {
    interface Presenter extends BasePresenter<FrozenContract.View> {
        /**
         * type selects the FreezingResult that is delivered to Succes.
         */
        void getData(String type);
    }
    interface View extends BaseView {
        void Succes(FreezingResult data);
    }
}
