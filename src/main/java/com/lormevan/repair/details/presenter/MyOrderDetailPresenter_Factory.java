/*
 * Supplies MyOrderDetailPresenter objects to Dagger. Each get call fetches a RetrofitHelper from
 * the stored Provider and constructs a new presenter, so presenters are never reused by this
 * factory. create wraps a provider in a new factory. newMyOrderDetailPresenter builds a presenter
 * straight from a helper the caller passes in.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderDetailPresenter_Factory implements Factory<MyOrderDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyOrderDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyOrderDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static MyOrderDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyOrderDetailPresenter(retrofitHelperProvider.get());
  }

  public static MyOrderDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyOrderDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static MyOrderDetailPresenter newMyOrderDetailPresenter(RetrofitHelper retrofitHelper) {
    return new MyOrderDetailPresenter(retrofitHelper);
  }
}
