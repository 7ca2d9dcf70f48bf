/*
 * Read-only conversation summary in which every field is text with a getter only. message_time
 * holds digit text, which MethodUtil.formatSecondStr turns into a readable time by multiplying it
 * by 1000.
 */
package com.lormevan.repair.mvp.model.entity;

/**
 * A conversation in the message list. message_time is in seconds.
 */
public class MessageItem extends BaseEntity {
    String name;
    String to_uid;
    String type;
    String content;
    String message_time;
    String userpic;

    public String getName() {
        return name;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getUserpic() {
        return userpic;
    }
}
