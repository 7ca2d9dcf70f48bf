/*
 * Declares an id-based request on the presenter and a Succes callback on the view that takes the
 * whole FujianBean list.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.FujianBean;

import java.util.List;

public interface EnclosureContract {
    interface Presenter extends BasePresenter<EnclosureContract.View>{
        void getData(String id);
    }
    interface View extends BaseView{
        void Succes(List<FujianBean> data);
    }
}
