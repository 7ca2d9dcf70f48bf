// Stand-in for the Tencent map SDK (native engine, online tiles): a marker icon (resource id, 0 = default pin).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
