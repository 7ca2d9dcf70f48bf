/*
 * Builds OrderHistoryPresenter objects for Dagger from a RetrofitHelper provider. get and
 * provideInstance resolve the provider again on every call, while newOrderHistoryPresenter takes a
 * helper directly.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public OrderHistoryPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public OrderHistoryPresenter get() {
    // Delegates to provideInstance, so each get returns a new presenter rather than a cached one.
    return provideInstance(retrofitHelperProvider);
  }

  public static OrderHistoryPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderHistoryPresenter(retrofitHelperProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called.
   */
  public static OrderHistoryPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderHistoryPresenter_Factory(retrofitHelperProvider);
  }

  public static OrderHistoryPresenter newOrderHistoryPresenter(RetrofitHelper retrofitHelper) {
    return new OrderHistoryPresenter(retrofitHelper);
  }
}
