/*
 * Dagger factory for OfficialPresenter. get() draws a RetrofitHelper from the provider on every
 * call and builds a new presenter, so any sharing of instances depends on the caller.
 */
package com.lormevan.repair.official.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfficialPresenter_Factory implements Factory<OfficialPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public OfficialPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public OfficialPresenter get() {
    // Delegates to the static builder so the instance and static paths construct presenters the
    // same way.
    return provideInstance(retrofitHelperProvider);
  }

  public static OfficialPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OfficialPresenter(retrofitHelperProvider.get());
  }

  public static OfficialPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OfficialPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider and takes an already-built RetrofitHelper.
   */
  public static OfficialPresenter newOfficialPresenter(RetrofitHelper retrofitHelper) {
    return new OfficialPresenter(retrofitHelper);
  }
}
