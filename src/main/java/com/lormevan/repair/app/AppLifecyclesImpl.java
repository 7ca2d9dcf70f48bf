/*
 * Hooks into the framework's application lifecycle. On create, it puts LeakCanary's disabled
 * RefWatcher into the app component's extras cache under a keep key.
 * FragmentLifecycleCallbacksImpl later reads it from there for each destroyed fragment. The other
 * two callbacks are empty.
 */
package com.lormevan.repair.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.integration.cache.IntelligentCache;
import me.jessyan.art.utils.ArtUtils;

public class AppLifecyclesImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // In LeakCanary's analysis process the method returns early, so no watcher is stored in
        // that process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        //使用intelligentCache缓存到RefWatcher, 使RefWatcher可以在任意位置使用
        ArtUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
