/*
 * Supplies a ForgetPasswordActivity with its presenter. injectMembers asks the stored provider for
 * a ForgetPasswordPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which
 * sets it on the activity. create is a static equivalent of the constructor.
 */
package com.lormevan.repair.login.forgetpassword;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.login.forgetpassword.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The provider is queried on every call, so whether a presenter is reused depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
