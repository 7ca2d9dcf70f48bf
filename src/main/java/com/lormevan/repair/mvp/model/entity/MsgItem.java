package com.lormevan.repair.mvp.model.entity;

/**
 * A contact in the home message strip. isread 1 shows the red dot; an empty item is the "更多" tile.
 */
public class MsgItem extends BaseEntity {
    String name;
    String to_uid;
    String userpic;
    int isread;
    transient boolean empty;

    public MsgItem() {
    }

    public MsgItem(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getName() {
        return name;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getUserpic() {
        return userpic;
    }

    public int getIsread() {
        return isread;
    }
}
