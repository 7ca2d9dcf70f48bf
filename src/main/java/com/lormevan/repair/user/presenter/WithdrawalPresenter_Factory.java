/*
 * Creates WithdrawalPresenter instances for Dagger from a RetrofitHelper provider, resolving the
 * helper on every get call.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WithdrawalPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    // There is no caching, so two get calls give two separate presenters.
    return provideInstance(retrofitHelperProvider);
  }

  public static WithdrawalPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WithdrawalPresenter(retrofitHelperProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static WithdrawalPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WithdrawalPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds a presenter straight from a helper, for callers that bypass the provider.
   */
  public static WithdrawalPresenter newWithdrawalPresenter(RetrofitHelper retrofitHelper) {
    return new WithdrawalPresenter(retrofitHelper);
  }
}
