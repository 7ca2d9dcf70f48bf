/*
 * Wires a CommonRepository from the app component's repository manager in as the model and stores
 * the RxErrorHandler; it makes no calls itself.
 */
package com.lormevan.repair.mvp.presenter;

import com.lormevan.repair.mvp.model.CommonRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SuccessOnePresenter extends BasePresenter<CommonRepository> {

    private RxErrorHandler mErrorHandler;


    public SuccessOnePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler once the base teardown finishes.
        mErrorHandler = null;
    }
}
