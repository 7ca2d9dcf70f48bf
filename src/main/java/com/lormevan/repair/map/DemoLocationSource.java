/*
 * Bridges the Tencent location service to the map's location layer. The map drives activate and
 * deactivate, and mapListener doubles as the flag that tells onResume whether updates should run
 * again. Every fix reaches the caller's listener, but only error-free ones reach the map.
 */
package com.lormevan.repair.map;

import android.content.Context;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

/**
 * The map's "my location" source: while active it takes fixes from TencentLocationManager, shows
 * each good fix on the map and hands every fix to the caller's listener. onPause stops the updates
 * and onResume restarts them if the map still has the source active.
 */
public class DemoLocationSource implements LocationSource, TencentLocationListener {
    private final TencentLocationManager locationManager;
    private final TencentLocationListener listener;
    private OnLocationChangedListener mapListener;

    public DemoLocationSource(Context context, TencentLocationListener listener) {
        this.locationManager = TencentLocationManager.getInstance(context);
        this.listener = listener;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mapListener = onLocationChangedListener;
        // Requests a fix every 3000 ms, with this object as the receiver.
        requestUpdates();
    }

    @Override
    public void deactivate() {
        locationManager.removeUpdates(this);
        // Unlike onPause, clearing this stops a later onResume from restarting updates.
        mapListener = null;
    }

    public void onResume() {
        if (mapListener != null) {
            requestUpdates();
        }
    }

    public void onPause() {
        // Keeps mapListener, so onResume can resume the same map session.
        locationManager.removeUpdates(this);
    }

    private void requestUpdates() {
        locationManager.requestLocationUpdates(TencentLocationRequest.create().setInterval(3000), this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix with an error, or one that arrives after deactivate, is not shown on the map.
        if (error == TencentLocation.ERROR_OK && mapListener != null) {
            // Copies provider, coordinates, accuracy and bearing into a platform Location, the
            // type the map listener takes; other fields stay unset.
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing(tencentLocation.getBearing());
            mapListener.onLocationChanged(location);
        }
        // The caller's listener is optional and gets every callback, errors included, so it can
        // read reason.
        if (listener != null) {
            listener.onLocationChanged(tencentLocation, error, reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (listener != null) {
            listener.onStatusUpdate(name, status, desc);
        }
    }
}
