/*
 * Mutable place record. lat and lng are primitive doubles, so unset coordinates read as 0.0 rather
 * than null, while city may be null.
 */
package com.lormevan.repair.mvp.model.entity;

/**
 * A place: coordinates and city (stored under SF_KEY_LOCATION).
 */
public class Location extends BaseEntity {
    double lat;
    double lng;
    String city;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
