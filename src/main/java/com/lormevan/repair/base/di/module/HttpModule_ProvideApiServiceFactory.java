/*
 * Supplies the Api service. Each get() pulls a Retrofit from the provider and passes it to
 * HttpModule.provideApiService, which creates the interface implementation. The result is checked
 * for null before being returned.
 */
package com.lormevan.repair.base.di.module;

import com.lormevan.repair.base.http.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiServiceFactory implements Factory<Api> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModule_ProvideApiServiceFactory(HttpModule module,
                                               Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Api get() {
        return provideInstance(module, retrofitProvider);
    }

    public static Api provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
        // The Retrofit is requested at call time rather than at construction, so building this
        // factory does not trigger building Retrofit.
        return proxyProvideApiService(module, retrofitProvider.get());
    }

    public static HttpModule_ProvideApiServiceFactory create(
            HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static Api proxyProvideApiService(HttpModule instance, Retrofit retrofit) {
        // A null from provideApiService fails fast with a NullPointerException and this message.
        return Preconditions.checkNotNull(
                instance.provideApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
