// Stand-in for the unserved MVPArt library: hooks into the Application lifecycle, injected by a ConfigModule.
package me.jessyan.art.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
