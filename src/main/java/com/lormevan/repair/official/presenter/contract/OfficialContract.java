/*
 * Pairs the callbacks the official-order screen must implement with the requests its presenter
 * serves; OfficialPresenter calls each View method from one request or event.
 */
package com.lormevan.repair.official.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.HomeBean;

public interface OfficialContract {

    interface View extends BaseView {

        void showOfficialList(HomeBean beans);

        void WordSucces(String workState);

        void Call(CallBean callBean);

        /**
         * Receives only the id carried by a CallEvent.
         */
        void evenbus(String id);
    }

    interface Presenter extends BasePresenter<View> {

        void getDataList(int page, String type, String month);

        void chageWorkState(boolean working,String location);

        void callphone(String orderId);
    }

}
