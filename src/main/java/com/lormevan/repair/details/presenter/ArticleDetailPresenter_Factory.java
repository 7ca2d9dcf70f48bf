/*
 * Creates ArticleDetailPresenter objects for Dagger from a stored Provider of RetrofitHelper. get
 * asks that provider for a helper on every call and builds a new presenter, so two get calls yield
 * two presenters. The static create wraps a provider in a new factory. newArticleDetailPresenter
 * skips the provider and takes a helper the caller already holds.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ArticleDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ArticleDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ArticleDetailPresenter(retrofitHelperProvider.get());
  }

  public static ArticleDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ArticleDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static ArticleDetailPresenter newArticleDetailPresenter(RetrofitHelper retrofitHelper) {
    return new ArticleDetailPresenter(retrofitHelper);
  }
}
