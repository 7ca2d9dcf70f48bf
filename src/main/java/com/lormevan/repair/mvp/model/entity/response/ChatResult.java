package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.ChatMessageItem;

import java.util.ArrayList;
import java.util.List;

public class ChatResult extends BaseEntity {
    List<ChatMessageItem> dataList = new ArrayList<>();

    public List<ChatMessageItem> getDataList() {
        return dataList;
    }
}
