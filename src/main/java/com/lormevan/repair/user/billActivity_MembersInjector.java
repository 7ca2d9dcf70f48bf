/*
 * Dagger members injector for billActivity; each injectMembers call takes a BillPresenter from the
 * provider and passes it to BaseActivity's presenter injection.
 */
package com.lormevan.repair.user;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.user.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class billActivity_MembersInjector implements MembersInjector<billActivity> {
  /**
   * Queried once per injection; whether that yields a new presenter depends on how the provider is
   * bound.
   */
  private final Provider<BillPresenter> mPresenterProvider;

  public billActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<billActivity> create(Provider<BillPresenter> mPresenterProvider) {
    return new billActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(billActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
