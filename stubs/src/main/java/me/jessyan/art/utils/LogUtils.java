// Stand-in for the unserved MVPArt library: debug logging.
package me.jessyan.art.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "ArtLog";

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
