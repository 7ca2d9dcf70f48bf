/*
 * Presenter contract that binds a BaseView through attachView and releases it through detachView.
 */
package com.lormevan.repair.base.presenter;

import com.lormevan.repair.base.view.BaseView;

/**
 * T is bounded by BaseView, so any presenter can call showNetworkError and showHint on its
 * attached view.
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
