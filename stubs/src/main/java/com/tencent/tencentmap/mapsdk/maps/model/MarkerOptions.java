// Stand-in for the Tencent map SDK (native engine, online tiles): the settings of a marker to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    LatLng position;
    String title, snippet;
    /**
     * Anchor, visibility, dragging and icon are stored only; the SDK draws markers by them.
     */
    float anchorU = 0.5f, anchorV = 1f;
    boolean visible = true, draggable;
    BitmapDescriptor icon;
    Object tag;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions tag(Object tag) { this.tag = tag; return this; }
}
