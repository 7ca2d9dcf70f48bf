/*
 * Produces a RetrofitHelper by pulling an Api from the supplied provider and passing it to
 * AppModule.provideHelper. get() delegates to provideInstance, which delegates to
 * proxyProvideHelper. Each call therefore repeats both steps.
 */
package com.lormevan.repair.base.di.module;

import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    private final Provider<Api> apiServiceProvider;

    public AppModule_ProvideHelperFactory(AppModule module, Provider<Api> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static RetrofitHelper provideInstance(AppModule module, Provider<Api> apiServiceProvider) {
        // The Api is requested from the provider on every call, so whether helpers share one Api
        // depends on that provider's scoping.
        return proxyProvideHelper(module, apiServiceProvider.get());
    }

    public static AppModule_ProvideHelperFactory create(
            AppModule module, Provider<Api> apiServiceProvider) {
        return new AppModule_ProvideHelperFactory(module, apiServiceProvider);
    }

    public static RetrofitHelper proxyProvideHelper(AppModule instance, Api apiService) {
        // The module's result must be non-null; otherwise a NullPointerException with this message
        // is thrown.
        return Preconditions.checkNotNull(
                instance.provideHelper(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
