/*
 * Injects a RegisterActivity by taking a RegistPresenter from the provider and storing it through
 * BaseActivity_MembersInjector.injectMPresenter. The provider is asked once per injectMembers
 * call, so each activity gets whatever instance the provider returns, whether new or shared.
 */
package com.lormevan.repair.login.register;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.login.register.presenter.RegistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegistPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegistPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
