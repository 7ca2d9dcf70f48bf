/*
 * Builds the application-level object graph. The Builder collects AppModule and HttpModule, and
 * initialize wires one caching provider per binding, so each object is created once per component
 * and then reused. A call to retrofitHelper() pulls down a chain: the helper needs the Api
 * service, which needs Retrofit, which needs a Retrofit builder and an OkHttpClient made from an
 * OkHttp builder. Nothing in the chain is built until a getter is first called.
 */
package com.lormevan.repair.base.di.component;

import com.lormevan.repair.App;
import com.lormevan.repair.base.di.module.AppModule;
import com.lormevan.repair.base.di.module.AppModule_ProvideApplicationContextFactory;
import com.lormevan.repair.base.di.module.AppModule_ProvideHelperFactory;
import com.lormevan.repair.base.di.module.HttpModule;
import com.lormevan.repair.base.di.module.HttpModule_ProvideApiServiceFactory;
import com.lormevan.repair.base.di.module.HttpModule_ProvideClientFactory;
import com.lormevan.repair.base.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.lormevan.repair.base.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.lormevan.repair.base.di.module.HttpModule_ProvideRetrofitFactory;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.api.Api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RetrofitHelper> provideHelperProvider;

  private Provider<App> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they stand at this moment, so
   * every provider is assigned before a later line passes it as a dependency; moving a line above
   * its dependency would pass null.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    // The client factory receives the cached OkHttp builder provider, so the one builder instance
    // feeds the one client.
    this.provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideRetrofitProvider));
    this.provideHelperProvider = DoubleCheck.provider(AppModule_ProvideHelperFactory.create(builder.appModule, provideApiServiceProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Because of DoubleCheck, this returns the single RetrofitHelper shared by every caller of
    // retrofitHelper() on this component.
    return provideHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // HttpModule is optional and defaults to a new instance; only AppModule must be supplied,
      // otherwise build throws IllegalStateException.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument is rejected at once with NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
