/*
 * Gives the base presenter a CommonRepository created through the app component's repository
 * manager and defines no requests; onDestroy only runs the base teardown.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WebviewPresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;


    public WebviewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
