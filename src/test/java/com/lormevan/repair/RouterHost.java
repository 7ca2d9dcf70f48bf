package com.lormevan.repair;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * The host's part of ARouter on the JVM: a device build finds the route classes by scanning its dex
 * files (or ARouter's build plugin registers them); Robolectric has no dex, so this registers the
 * project's route classes by name the way that plugin does, then starts ARouter again.
 */
public final class RouterHost {
    private RouterHost() {
    }

    public static void register(Application app) throws Exception {
        ARouter.openDebug(); // destroy() works only in debug mode
        ARouter.getInstance().destroy();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        String p = "com.alibaba.android.arouter.routes.ARouter$$";
        for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app"}) {
            register.invoke(null, p + name);
        }
        ARouter.init(app);
    }
}
