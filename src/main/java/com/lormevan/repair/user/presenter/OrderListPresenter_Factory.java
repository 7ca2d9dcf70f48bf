/*
 * Supplies OrderListPresenter objects through Dagger's Factory interface, taking one
 * RetrofitHelper from the provider for each presenter it builds.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public OrderListPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Each call builds a new presenter and calls the provider's get again.
    return provideInstance(retrofitHelperProvider);
  }

  public static OrderListPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderListPresenter(retrofitHelperProvider.get());
  }

  /**
   * Holds the provider without calling it.
   */
  public static OrderListPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderListPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider and wraps a helper the caller already holds.
   */
  public static OrderListPresenter newOrderListPresenter(RetrofitHelper retrofitHelper) {
    return new OrderListPresenter(retrofitHelper);
  }
}
