/*
 * Starts ARouter navigation to a route path, with or without a context, from a class that cannot
 * be instantiated.
 */
package com.lormevan.repair.app.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class Utils {

    /**
     * 无法实例化
     */
    private Utils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void navigation(String path){
        ARouter.getInstance()
                .build(path)
                .navigation();
    }
    public static void navigation(Context context, String path){
        // Passes the caller's context to ARouter for starting the destination.
        ARouter.getInstance()
                .build(path)
                .navigation(context);
    }
}
