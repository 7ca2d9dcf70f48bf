/*
 * Builds SortPresenter instances from a RetrofitHelper provider. get and provideInstance create a
 * new presenter on every call, and newSortPresenter skips the provider when a helper is already at
 * hand.
 */
package com.lormevan.repair.main.sort.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortPresenter_Factory implements Factory<SortPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SortPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SortPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static SortPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is queried on each call, so each presenter gets whatever helper the provider
    // returns at that moment.
    return new SortPresenter(retrofitHelperProvider.get());
  }

  public static SortPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SortPresenter_Factory(retrofitHelperProvider);
  }

  public static SortPresenter newSortPresenter(RetrofitHelper retrofitHelper) {
    return new SortPresenter(retrofitHelper);
  }
}
