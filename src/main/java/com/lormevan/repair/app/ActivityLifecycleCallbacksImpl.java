/*
 * Fills in a shared toolbar for every screen as it starts: the title view gets the screen's title
 * and the back view runs the normal back action. Only the started callback does any work; the
 * others are empty.
 */
package com.lormevan.repair.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevan.repair.R;

/**
 * Screens only call setTitle(); this shows that title in the layout's toolbar_title and makes
 * toolbar_back close the screen.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        // findViewById gives null when the started screen's layout has no such view, so screens
        // without this toolbar are skipped.
        TextView title = activity.findViewById(R.id.toolbar_title);
        // Only an empty title is filled, so text set in the layout or by the screen is kept. This
        // runs on every start, not just on creation, so a title the screen changes later is kept
        // too.
        if (title != null && TextUtils.isEmpty(title.getText())) {
            title.setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
