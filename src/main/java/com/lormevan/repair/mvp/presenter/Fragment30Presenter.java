/*
 * Adds no behaviour of its own. It only passes the app component and permission helper to
 * MyBasePresenter.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.di.component.AppComponent;

public class Fragment30Presenter extends MyBasePresenter {
    public Fragment30Presenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }
}
