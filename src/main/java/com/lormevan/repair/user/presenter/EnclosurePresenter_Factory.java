/*
 * Creates EnclosurePresenter instances through Dagger's Factory interface. get calls
 * provideInstance, which asks the provider for a RetrofitHelper and constructs a new presenter
 * each time. create returns a factory around a given provider, and newEnclosurePresenter builds a
 * presenter from a helper passed in directly, without any provider.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnclosurePresenter_Factory implements Factory<EnclosurePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EnclosurePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EnclosurePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static EnclosurePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EnclosurePresenter(retrofitHelperProvider.get());
  }

  public static EnclosurePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EnclosurePresenter_Factory(retrofitHelperProvider);
  }

  public static EnclosurePresenter newEnclosurePresenter(RetrofitHelper retrofitHelper) {
    return new EnclosurePresenter(retrofitHelper);
  }
}
