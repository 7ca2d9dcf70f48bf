/*
 * Registration presenter with no behaviour of its own; the empty @Inject constructor lets Dagger
 * build it with no dependencies.
 */
package com.lormevan.repair.login.register.presenter;

import com.lormevan.repair.base.presenter.RxPresenter;

import javax.inject.Inject;

public class RegistPresenter extends RxPresenter<RegistContract.View> implements RegistContract.Presenter {
    @Inject
    public RegistPresenter() {
    }
}
