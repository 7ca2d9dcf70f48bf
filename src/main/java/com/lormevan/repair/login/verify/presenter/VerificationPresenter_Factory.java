/*
 * Dagger factory that builds a VerificationPresenter from a RetrofitHelper provider, either
 * through get or through the static helpers.
 */
package com.lormevan.repair.login.verify.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public VerificationPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public VerificationPresenter get() {
    // Each call to get asks the provider again and builds a new presenter. Whether the
    // RetrofitHelper is shared depends on how the provider is scoped.
    return provideInstance(retrofitHelperProvider);
  }

  public static VerificationPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new VerificationPresenter(retrofitHelperProvider.get());
  }

  public static VerificationPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new VerificationPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds the presenter from a RetrofitHelper that is already resolved, without going through any
   * provider.
   */
  public static VerificationPresenter newVerificationPresenter(RetrofitHelper retrofitHelper) {
    return new VerificationPresenter(retrofitHelper);
  }
}
