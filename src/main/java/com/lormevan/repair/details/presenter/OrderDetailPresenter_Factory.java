/*
 * Makes OrderDetailPresenter objects for Dagger. get asks the stored Provider for a RetrofitHelper
 * every time and returns a newly constructed presenter. create builds a factory from a provider.
 * newOrderDetailPresenter constructs a presenter directly from a given helper without consulting
 * any provider.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public OrderDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static OrderDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderDetailPresenter(retrofitHelperProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(RetrofitHelper retrofitHelper) {
    return new OrderDetailPresenter(retrofitHelper);
  }
}
