/*
 * Sets a VerificationActivity's presenter from a Provider<VerificationPresenter>, passing the
 * field write to BaseActivity_MembersInjector.injectMPresenter. Both create() and the constructor
 * only store the provider. Nothing is fetched until injectMembers runs, which calls get() once for
 * each activity injected.
 */
package com.lormevan.repair.login.verify;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.login.verify.presenter.VerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final Provider<VerificationPresenter> mPresenterProvider;

  public VerificationActivity_MembersInjector(Provider<VerificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationActivity> create(
      Provider<VerificationPresenter> mPresenterProvider) {
    return new VerificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
