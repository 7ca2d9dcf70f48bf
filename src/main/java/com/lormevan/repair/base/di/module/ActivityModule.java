/*
 * Gives an activity-scoped graph the Activity and the Context, both captured once when the module
 * is constructed.
 */
package com.lormevan.repair.base.di.module;

import android.app.Activity;
import android.content.Context;

import com.lormevan.repair.base.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private Activity mActivity;
    private Context mContext;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
        // The stored Context is the application context rather than the Activity itself, so
        // consumers of Context get an app-wide object.
        this.mContext = activity.getApplicationContext();
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    public Context provideContext() {
        return mContext;
    }
}
