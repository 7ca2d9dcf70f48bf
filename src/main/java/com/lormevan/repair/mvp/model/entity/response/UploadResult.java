package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

public class UploadResult extends BaseEntity {
    String filePath;

    public String getFilePath() {
        return filePath;
    }
}
