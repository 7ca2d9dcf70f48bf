/*
 * Pairs the sort screen's presenter requests with the view callbacks that receive their results:
 * getSortList feeds showSortList, getOrder feeds AddSucces, getCity feeds SuccesCity and getquyu
 * feeds QuSucces. evenbus is driven by bus events rather than by a request.
 */
package com.lormevan.repair.main.sort.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.CityBean;
import com.lormevan.repair.bean.OrderBean;
import com.lormevan.repair.bean.QuBean;

import java.util.List;

public interface SortContract {
    interface  Presenter extends BasePresenter<View> {
        /**
         * Implementations receive these by position: the location as "longitude,latitude", the
         * city name and the search text.
         */
        void getSortList(int page,String location,String city,String keyword);
        void getOrder(String id);
        void getCity(String id);
        void getquyu(String lat,String lng);
    }

    interface  View extends BaseView {
        void showSortList(List<OrderBean> orderBeanList);
        void AddSucces(String id);
        void SuccesCity(List<CityBean> cityBeans);
        void QuSucces(QuBean bean);
        void evenbus(String id);


    }
}
