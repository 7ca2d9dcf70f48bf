// Stand-in for the unserved MVPArt library: toasts, AppComponent lookup, RecyclerView setup, finishing all activities.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static void makeText(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text as a toast over the top activity. */
    public static void snackbarText(String string) {
        AppManager manager = AppManager.getAppManager();
        if (manager == null) {
            LogUtils.debugInfo(string);
            return;
        }
        Activity top = manager.getTopActivity();
        makeText(top != null ? top : manager.getApplication(), string);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context is required");
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "Application does not implement " + App.class.getName());
        return ((App) app).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // The library's configRecyclerView also calls setHasFixedSize(true) and sets a
        // DefaultItemAnimator; this stub only sets the layout manager.
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Finishes every live activity. */
    public static void killAll() {
        AppManager manager = AppManager.getAppManager();
        if (manager != null) {
            manager.killAll();
        }
    }
}
