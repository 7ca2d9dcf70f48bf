// Stand-in for the Tencent location SDK (native library, Tencent servers): one fix, read from an android.location.Location.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    private final Location location;

    public TencentLocation(Location location) {
        this.location = location;
    }

    private String extra(String key) {
        String v = location.getExtras() == null ? null : location.getExtras().getString(key);
        return v == null ? "" : v;
    }

    public double getLatitude() { return location.getLatitude(); }
    public double getLongitude() { return location.getLongitude(); }
    public float getAccuracy() { return location.getAccuracy(); }
    public float getBearing() { return location.getBearing(); }
    public String getProvider() { return location.getProvider(); }
    /** The city comes from the fix's extra "city" (no geocoding server here). */
    public String getCity() { return extra("city"); }
}
