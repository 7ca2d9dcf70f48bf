/*
 * Gives OrderDetailActivity its presenter. A provider of OrderDetailPresenter is held, and on each
 * injection one presenter is fetched from it and set through BaseActivity's mPresenter injection
 * helper.
 */
package com.lormevan.repair.details.activity;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.details.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Each call takes an instance from the provider. Whether that instance is new or shared
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
