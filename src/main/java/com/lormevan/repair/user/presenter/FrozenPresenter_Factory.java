/*
 * Supplies FrozenPresenter instances through Dagger's Factory interface. get and provideInstance
 * read a RetrofitHelper from the provider and build a new presenter on each call. create wraps a
 * provider in a factory, and newFrozenPresenter constructs a presenter from a helper the caller
 * passes directly.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrozenPresenter_Factory implements Factory<FrozenPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FrozenPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FrozenPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static FrozenPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FrozenPresenter(retrofitHelperProvider.get());
  }

  public static FrozenPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FrozenPresenter_Factory(retrofitHelperProvider);
  }

  public static FrozenPresenter newFrozenPresenter(RetrofitHelper retrofitHelper) {
    return new FrozenPresenter(retrofitHelper);
  }
}
