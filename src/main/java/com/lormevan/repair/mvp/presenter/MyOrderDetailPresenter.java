/*
 * Subclass of MyBasePresenter that adds nothing beyond the inherited order, permission and upload
 * requests.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.di.component.AppComponent;

/**
 * 我的订单
 */
public class MyOrderDetailPresenter extends MyBasePresenter {

    public MyOrderDetailPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

}
