// Stand-in for the Bugly crash-report SDK (it would upload to Tencent servers): initialising only logs, nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stand-in: app id " + appId + ", nothing is sent");
    }
}
