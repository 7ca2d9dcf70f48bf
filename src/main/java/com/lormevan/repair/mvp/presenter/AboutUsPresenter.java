/*
 * Adds nothing to MyBasePresenter: the constructor passes the AppComponent and RxPermissions
 * straight up, and onDestroy only calls super.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.di.component.AppComponent;

public class AboutUsPresenter extends MyBasePresenter{

    public AboutUsPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent,rxPermissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
