package com.lormevan.repair.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message. type is "text" or another kind (then content is an image path); message_time
 * is in seconds. The item type is set by CommonRepository.getChatList.
 */
public class ChatMessageItem extends BaseEntity implements MultiItemEntity {
    String send_to;
    String type;
    String content;
    String message_time;
    transient int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getSend_to() {
        return send_to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }
}
