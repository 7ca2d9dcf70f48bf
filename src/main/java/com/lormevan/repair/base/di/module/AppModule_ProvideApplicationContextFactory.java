/*
 * Supplies App by calling AppModule.provideApplicationContext on every get(). There is no caching
 * here, so whether one App instance is reused depends on how the factory is wrapped by its caller.
 * create and provideInstance are static entry points to the same call path.
 */
package com.lormevan.repair.base.di.module;

import com.lormevan.repair.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return provideInstance(module);
    }

    public static App provideInstance(AppModule module) {
        return proxyProvideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    public static App proxyProvideApplicationContext(AppModule instance) {
        // A null result from the module method fails immediately with a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(
                instance.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
