/*
 * Supplies the app-wide settings the framework reads at startup. It also adds this app's three
 * lifecycle handlers to the framework's lists: one for the app, one for every activity and one for
 * every fragment.
 */
package com.lormevan.repair.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lormevan.repair.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ConfigModule;
import timber.log.Timber;

/**
 * The app's MVPArt configuration, named in the manifest's meta-data: the server's base URL (the
 * base_url setting), HTTP options, the error listener, and the app-level lifecycle parts.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Gson writes null fields as JSON null instead of dropping them, and failed requests are
        // only logged as warnings. OkHttp waits at most 10 seconds to connect and 10 seconds for
        // each read.
        builder.baseurl(context.getString(R.string.base_url))
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener((ctx, t) -> Timber.w(t, "request failed"))
                .gsonConfiguration((ctx, gsonBuilder) -> gsonBuilder.serializeNulls())
                .okhttpConfiguration((ctx, okhttpBuilder) -> okhttpBuilder.connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // The activity handler fills each screen's toolbar title and back button when that screen
        // starts.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
