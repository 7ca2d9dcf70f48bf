/*
 * Uses a CommonRepository created through the repository manager as its model and keeps the app's
 * RxErrorHandler; it has no request methods.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SuccessThreePresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;


    public SuccessThreePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler reference after the base teardown.
        mErrorHandler = null;
    }
}
