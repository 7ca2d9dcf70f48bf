/*
 * Supplies the OkHttpClient. On every get() it fetches an OkHttpClient.Builder from its provider
 * and hands it to HttpModule.provideClient. That method adds the logging interceptor, timeouts and
 * retry setting, then builds the client. The result is null-checked.
 */
package com.lormevan.repair.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final HttpModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModule_ProvideClientFactory(HttpModule module,
                                           Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module, builderProvider);
    }

    public static OkHttpClient provideInstance(
            HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        // The builder is obtained only when a client is requested, and it is passed on to be
        // configured and built.
        return proxyProvideClient(module, builderProvider.get());
    }

    public static HttpModule_ProvideClientFactory create(
            HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModule_ProvideClientFactory(module, builderProvider);
    }

    public static OkHttpClient proxyProvideClient(
            HttpModule instance, OkHttpClient.Builder builder) {
        // provideClient must return a client; null produces a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideClient(builder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
