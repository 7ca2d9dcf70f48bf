/*
 * Builds AboutUsPresenter instances through Dagger's Factory interface. get and provideInstance
 * both pull a RetrofitHelper from the provider and construct a new presenter on every call. create
 * wraps a provider in a new factory, and newAboutUsPresenter builds a presenter directly from a
 * helper that the caller already holds.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AboutUsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AboutUsPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static AboutUsPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AboutUsPresenter(retrofitHelperProvider.get());
  }

  public static AboutUsPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AboutUsPresenter_Factory(retrofitHelperProvider);
  }

  public static AboutUsPresenter newAboutUsPresenter(RetrofitHelper retrofitHelper) {
    return new AboutUsPresenter(retrofitHelper);
  }
}
