/*
 * Holds one image address; OrderDetail.getImArr builds lists of these from JSON text.
 */
package com.lormevan.repair.mvp.model.entity;

public class ImageItem extends BaseEntity {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
