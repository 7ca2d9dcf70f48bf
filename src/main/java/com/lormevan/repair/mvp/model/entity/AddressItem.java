/*
 * Read-only holder of an order's contact and address text: every field is a String with a getter
 * and no setter, and nothing here parses location.
 */
package com.lormevan.repair.mvp.model.entity;

/**
 * An order's address. location is "lng,lat".
 */
public class AddressItem extends BaseEntity {
    String name;
    String mobile;
    String location;
    String remark;
    String address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }
}
