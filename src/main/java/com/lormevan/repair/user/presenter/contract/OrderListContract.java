/*
 * Declares a paged request that takes a page number, a status and a date. OrderListPresenter
 * passes its result as a HomeBean to showOfficialList.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.HomeBean;

public interface OrderListContract {
    interface Presenter extends BasePresenter<OrderListContract.View> {
        void getDataList(int page ,String status,String date);
    }

    interface View extends BaseView {
        void showOfficialList(HomeBean list);
    }
}
