/*
 * Supplies the MyUrl Retrofit from two providers, one for a Retrofit.Builder and one for an
 * OkHttpClient. Each get() resolves both and then calls HttpModule.provideRetrofit. That method
 * sets the base URL, the client, the RxJava adapter and the Gson converter.
 */
package com.lormevan.repair.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final HttpModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    public HttpModule_ProvideRetrofitFactory(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, builderProvider, clientProvider);
    }

    public static Retrofit provideInstance(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        // The builder is resolved before the client, and both are fetched on every call, so
        // scoping of the two providers decides what is shared.
        return proxyProvideRetrofit(module, builderProvider.get(), clientProvider.get());
    }

    public static HttpModule_ProvideRetrofitFactory create(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        return new HttpModule_ProvideRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit proxyProvideRetrofit(
            HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
        // A null Retrofit from the module throws a NullPointerException with this message instead
        // of reaching the Api factory.
        return Preconditions.checkNotNull(
                instance.provideRetrofit(builder, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
