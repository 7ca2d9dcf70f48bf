/*
 * Dagger members injector for PersonFragment. It keeps a PersonPresenter provider, and on each
 * injectMembers call it takes a presenter from the provider and stores it into mPresenter through
 * BaseFragment's injector.
 */
package com.lormevan.repair.main.person;

import com.lormevan.repair.base.BaseFragment_MembersInjector;
import com.lormevan.repair.main.person.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> mPresenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonPresenter> mPresenterProvider) {
    return new PersonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // Whether each call gets a new presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
