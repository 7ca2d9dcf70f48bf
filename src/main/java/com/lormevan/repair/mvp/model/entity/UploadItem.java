package com.lormevan.repair.mvp.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An uploaded photo. The url "CNNNNNNNNNN" marks the "add photo" placeholder of a grid.
 */
public class UploadItem extends BaseEntity {
    static final String DEFAULT_URL = "CNNNNNNNNNN";
    String url;

    public UploadItem(String url) {
        this.url = url;
    }

    @JSONField(serialize = false)
    public boolean isDeault() {
        return DEFAULT_URL.equals(url);
    }

    public String getUrl() {
        return url;
    }
}
