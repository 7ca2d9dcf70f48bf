/*
 * Fills a BaseSupportActivity's mPresenter field. injectMembers takes one value from the stored
 * Provider and passes it to the static injectMPresenter, which other code may also call with a
 * presenter it built itself.
 */
package com.lormevan.repair.base;

import com.lormevan.repair.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSupportActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseSupportActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseSupportActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseSupportActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseSupportActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSupportActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseSupportActivity<T> instance, T mPresenter) {
    // This is a plain field write, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
