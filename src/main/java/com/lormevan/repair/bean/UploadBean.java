/*
 * Wraps UploadItem rows for a sectioned list adapter from the BaseRecyclerViewAdapterHelper
 * library, letting a list mix header rows and item rows.
 */
package com.lormevan.repair.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class UploadBean extends SectionEntity<UploadItem> {
    /**
     * Builds a content row carrying an UploadItem.
     */
    public UploadBean(UploadItem item) {
        super(item);
    }

    /**
     * Builds a header row; isHeader marks it as a section header and header is its title text.
     */
    public UploadBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
