/*
 * Application entry point. It installs MultiDex while the base context is attached, then, after
 * the framework setup, starts crash reporting, ARouter and the image picker.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.imnjh.imagepicker.PickerConfig;
import com.imnjh.imagepicker.SImagePicker;
import com.tencent.bugly.crashreport.CrashReport;
import com.lormevan.repair.R;

import me.jessyan.art.base.BaseApplication;

/**
 * @desc:应用程序基类
 */
public class WBXApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // Installed before anything else runs, so classes from secondary dex files can be loaded
        // by the time onCreate executes.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //启动腾讯bug收集模块
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //启动路由
        ARouter.init(this);
        // The picker uses GlideImageLoader and the app's primary colour for its toolbar.
        SImagePicker.init(new PickerConfig.Builder().setAppContext(this)
                .setImageLoader(new GlideImageLoader(this))
                .setToolbaseColor(getResources().getColor(R.color.colorPrimary)).build());
    }

}
