/*
 * Declares two month-based requests on the presenter and two view callbacks: Succes takes an
 * EarnsResult and EarnsSucces takes a ShouyiBean.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.EarnsResult;
import com.lormevan.repair.bean.ShouyiBean;

public interface OrderHistoryContract {
    interface Presenter extends BasePresenter<OrderHistoryContract.View> {
        void getData(String month); //我的收益列表
        void getEarns(String month);//收益
    }

    interface View extends BaseView {
        void Succes(EarnsResult list);
        void EarnsSucces(ShouyiBean data);
    }
}
