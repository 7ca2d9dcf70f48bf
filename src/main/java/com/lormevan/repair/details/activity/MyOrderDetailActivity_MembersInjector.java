/*
 * Gives MyOrderDetailActivity its presenter: injectMembers takes a value from the provider and
 * passes it to the base activity's presenter injector.
 */
package com.lormevan.repair.details.activity;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.details.presenter.MyOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailActivity_MembersInjector implements MembersInjector<MyOrderDetailActivity> {
  private final Provider<MyOrderDetailPresenter> mPresenterProvider;

  public MyOrderDetailActivity_MembersInjector(Provider<MyOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderDetailActivity> create(
      Provider<MyOrderDetailPresenter> mPresenterProvider) {
    return new MyOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderDetailActivity instance) {
    // mPresenter is read in initEventAndData and in the click handlers, so this injection has to
    // run before they do.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
