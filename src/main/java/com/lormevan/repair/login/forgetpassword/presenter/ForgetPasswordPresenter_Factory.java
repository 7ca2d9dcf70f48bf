package com.lormevan.repair.login.forgetpassword.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForgetPasswordPresenter. Every get() constructs a new one, and nothing is cached here.
 */
public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<RetrofitHelper> reProvider;

  public ForgetPasswordPresenter_Factory(Provider<RetrofitHelper> reProvider) {
    this.reProvider = reProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return provideInstance(reProvider);
  }

  /**
   * Draws one RetrofitHelper from the provider for each presenter built.
   */
  public static ForgetPasswordPresenter provideInstance(Provider<RetrofitHelper> reProvider) {
    return new ForgetPasswordPresenter(reProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(Provider<RetrofitHelper> reProvider) {
    return new ForgetPasswordPresenter_Factory(reProvider);
  }

  /**
   * Builds directly from a RetrofitHelper already at hand, without a provider.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter(RetrofitHelper re) {
    return new ForgetPasswordPresenter(re);
  }
}
