/*
 * Creates the shared repository and keeps the app's error handler, then clears the handler in
 * onDestroy. It defines no requests of its own, so views using it rely only on BasePresenter.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NewVersionPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler mErrorHandler;

    public NewVersionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
