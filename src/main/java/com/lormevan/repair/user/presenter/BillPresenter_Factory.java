/*
 * Supplies BillPresenter objects through Dagger's Factory interface. get delegates to
 * provideInstance, which reads a RetrofitHelper from the provider and builds a new presenter on
 * each call. create wraps a provider, and newBillPresenter skips the provider entirely.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BillPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BillPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static BillPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BillPresenter(retrofitHelperProvider.get());
  }

  public static BillPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BillPresenter_Factory(retrofitHelperProvider);
  }

  public static BillPresenter newBillPresenter(RetrofitHelper retrofitHelper) {
    return new BillPresenter(retrofitHelper);
  }
}
