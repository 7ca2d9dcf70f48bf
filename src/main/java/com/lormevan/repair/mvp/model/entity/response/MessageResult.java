/*
 * Wraps a list of MessageItem under dataList.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.MessageItem;

import java.util.List;

public class MessageResult extends BaseEntity {
    /**
     * No default is given, so getDataList returns null until setDataList is called.
     */
    List<MessageItem> dataList;

    public List<MessageItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<MessageItem> dataList) {
        this.dataList = dataList;
    }
}
