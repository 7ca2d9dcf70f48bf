package com.lormevan.repair.mvp.model.entity;

/**
 * A place suggestion with the number of orders near it.
 */
public class PoiItem extends BaseEntity {
    String title;
    int order_num;
    Location location;

    public String getTitle() {
        return title;
    }

    public int getOrder_num() {
        return order_num;
    }

    public Location getLocation() {
        return location;
    }
}
