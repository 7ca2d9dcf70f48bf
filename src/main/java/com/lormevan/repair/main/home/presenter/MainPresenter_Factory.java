/*
 * Dagger factory that builds a MainPresenter from a RetrofitHelper provider, either through get or
 * through the static helpers.
 */
package com.lormevan.repair.main.home.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MainPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call to get asks the provider again and returns a new presenter instance.
    return provideInstance(retrofitHelperProvider);
  }

  public static MainPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MainPresenter(retrofitHelperProvider.get());
  }

  public static MainPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MainPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds the presenter from a RetrofitHelper that is already resolved, without using a provider.
   */
  public static MainPresenter newMainPresenter(RetrofitHelper retrofitHelper) {
    return new MainPresenter(retrofitHelper);
  }
}
