/*
 * Fills a SortFragment's presenter for Dagger. injectMembers takes a SortPresenter from the
 * provider on each call and hands it to the base fragment's injector, which sets the mPresenter
 * that SortFragment uses. create is the static entry point that wraps a provider.
 */
package com.lormevan.repair.main.sort;

import com.lormevan.repair.base.BaseFragment_MembersInjector;
import com.lormevan.repair.main.sort.presenter.SortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortFragment_MembersInjector implements MembersInjector<SortFragment> {
  private final Provider<SortPresenter> mPresenterProvider;

  public SortFragment_MembersInjector(Provider<SortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortFragment> create(Provider<SortPresenter> mPresenterProvider) {
    return new SortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
