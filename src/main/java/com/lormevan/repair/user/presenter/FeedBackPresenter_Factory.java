/*
 * Produces FeedBackPresenter objects through Dagger's Factory interface. get delegates to
 * provideInstance, which pulls a RetrofitHelper from the provider and constructs a new presenter
 * on every call. create wraps a provider in a factory, and newFeedBackPresenter builds a presenter
 * from a helper already in hand.
 */
package com.lormevan.repair.user.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FeedBackPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedBackPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static FeedBackPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeedBackPresenter(retrofitHelperProvider.get());
  }

  public static FeedBackPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeedBackPresenter_Factory(retrofitHelperProvider);
  }

  public static FeedBackPresenter newFeedBackPresenter(RetrofitHelper retrofitHelper) {
    return new FeedBackPresenter(retrofitHelper);
  }
}
