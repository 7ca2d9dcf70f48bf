package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

import java.util.List;

/**
 * The Android part of index/version: version number (integer text) and the lines of its notes.
 */
public class VersionAndroid extends BaseEntity {
    String version;
    List<String> content;

    public String getVersion() {
        return version;
    }

    public List<String> getContent() {
        return content;
    }
}
