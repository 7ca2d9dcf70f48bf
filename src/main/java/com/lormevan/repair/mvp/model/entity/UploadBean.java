/*
 * Wraps an UploadItem as a SectionEntity, so one sectioned list can mix header rows built from a
 * title with item rows.
 */
package com.lormevan.repair.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class UploadBean extends SectionEntity<UploadItem> {
    public UploadBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public UploadBean(UploadItem uploadItem) {
        super(uploadItem);
    }
}
