/*
 * Passes the app component and RxPermissions straight to MyBasePresenter and adds nothing of its
 * own; onDestroy only delegates.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.di.component.AppComponent;

public class OrderListPresenter extends MyBasePresenter {

    public OrderListPresenter(AppComponent appComponent, RxPermissions permissions) {
        super(appComponent, permissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
