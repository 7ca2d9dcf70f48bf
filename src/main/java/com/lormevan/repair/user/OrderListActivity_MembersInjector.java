/*
 * Dagger injector for OrderListActivity that writes a presenter from the provider into the
 * activity's mPresenter field through BaseActivity_MembersInjector.
 */
package com.lormevan.repair.user;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.user.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector
    implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // The provider is asked on each injectMembers call; whether that yields a new presenter
    // depends on its binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
