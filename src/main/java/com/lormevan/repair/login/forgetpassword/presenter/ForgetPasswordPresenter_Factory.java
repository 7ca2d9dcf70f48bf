/*
 * Builds ForgetPasswordPresenter instances for injection. get delegates to provideInstance, which
 * pulls a RetrofitHelper from the provider and constructs a new presenter, so each get call yields
 * a separate presenter. create wraps a provider in a factory, and newForgetPasswordPresenter
 * builds a presenter from a helper that is already at hand.
 */
package com.lormevan.repair.login.forgetpassword.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ForgetPasswordPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // Nothing is cached here; any reuse has to come from scoping around this factory.
    return provideInstance(retrofitHelperProvider);
  }

  public static ForgetPasswordPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ForgetPasswordPresenter(retrofitHelperProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ForgetPasswordPresenter_Factory(retrofitHelperProvider);
  }

  public static ForgetPasswordPresenter newForgetPasswordPresenter(RetrofitHelper retrofitHelper) {
    return new ForgetPasswordPresenter(retrofitHelper);
  }
}
