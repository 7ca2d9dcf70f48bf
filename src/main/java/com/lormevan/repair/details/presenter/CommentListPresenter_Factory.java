/*
 * Produces CommentListPresenter objects for Dagger. get pulls a RetrofitHelper from the stored
 * Provider each time it runs and constructs a fresh presenter with it. create builds a factory
 * around a given provider. newCommentListPresenter accepts a ready RetrofitHelper and bypasses the
 * provider entirely.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommentListPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CommentListPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static CommentListPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommentListPresenter(retrofitHelperProvider.get());
  }

  public static CommentListPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommentListPresenter_Factory(retrofitHelperProvider);
  }

  public static CommentListPresenter newCommentListPresenter(RetrofitHelper retrofitHelper) {
    return new CommentListPresenter(retrofitHelper);
  }
}
