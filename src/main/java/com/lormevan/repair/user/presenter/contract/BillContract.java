/*
 * Declares a parameterless presenter request and a Succes view callback that takes a BillBean.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.BillBean;

public interface BillContract {
    interface Presenter extends BasePresenter<BillContract.View>{
        void getData();
    }
    interface View extends BaseView{
        void Succes(BillBean data);
    }
}
