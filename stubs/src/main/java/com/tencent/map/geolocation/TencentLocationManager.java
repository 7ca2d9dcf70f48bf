// Stand-in for the Tencent location SDK (native library, Tencent servers): takes fixes from Android's LocationManager (GPS and network).
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context appContext;
    private final LocationManager manager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    private TencentLocationManager(Context context) {
        appContext = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        // One per application (a new Robolectric test brings a new application).
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) instance = new TencentLocationManager(app);
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /** 0 = started; 1 = no location service, provider or permission. The last known fix, if any, is delivered first. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        if (manager == null) return 1;
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix is reported with ERROR_OK, so the listener never sees a failure. The
                // SDK reports failed fixes through a nonzero error code and a reason.
                listener.onLocationChanged(new TencentLocation(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        };
        Location last = null;
        boolean started = false;
        List<String> providers = manager.getAllProviders();
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(p)) continue;
            try { // GPS needs the fine permission, network the coarse one: use whichever is allowed
                // Only the request's interval is used, with a minimum distance of 0. Its request
                // level, cache flag and qq have no effect here. In the SDK, the level decides
                // whether address fields such as the city are filled in.
                manager.requestLocationUpdates(p, request.interval, 0, relay, looper);
                started = true;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            } catch (SecurityException ignored) {
            }
        }
        if (!started) return 1;
        listeners.put(listener, relay);
        Handler handler = new Handler(looper);
        handlers.put(listener, handler);
        if (last != null) {
            final Location fix = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(new TencentLocation(fix), TencentLocation.ERROR_OK, "OK");
                }
            });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener relay = listeners.remove(listener);
        if (relay != null) manager.removeUpdates(relay);
        Handler handler = handlers.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
