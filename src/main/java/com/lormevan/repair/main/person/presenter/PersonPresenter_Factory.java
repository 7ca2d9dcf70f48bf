/*
 * Builds PersonPresenter instances for Dagger. get pulls a RetrofitHelper from the stored provider
 * on each call and passes it to the constructor, so every get yields a new presenter. create wraps
 * a provider in a factory, and newPersonPresenter builds a presenter from a RetrofitHelper already
 * in hand.
 */
package com.lormevan.repair.main.person.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PersonPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PersonPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PersonPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonPresenter(retrofitHelperProvider.get());
  }

  public static PersonPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonPresenter_Factory(retrofitHelperProvider);
  }

  public static PersonPresenter newPersonPresenter(RetrofitHelper retrofitHelper) {
    return new PersonPresenter(retrofitHelper);
  }
}
