/*
 * Fills the presenter field of an OfficialFragment. injectMembers takes one presenter from the
 * provider on each call and stores it through BaseFragment_MembersInjector.injectMPresenter.
 * create only wraps the provider, and nothing is fetched until injectMembers runs.
 */
package com.lormevan.repair.official;

import com.lormevan.repair.base.BaseFragment_MembersInjector;
import com.lormevan.repair.official.presenter.OfficialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialFragment_MembersInjector implements MembersInjector<OfficialFragment> {
  private final Provider<OfficialPresenter> mPresenterProvider;

  public OfficialFragment_MembersInjector(Provider<OfficialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialFragment> create(
      Provider<OfficialPresenter> mPresenterProvider) {
    return new OfficialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
