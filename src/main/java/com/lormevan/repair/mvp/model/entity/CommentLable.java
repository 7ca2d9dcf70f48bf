/*
 * Holds one label's text and whether it is picked; a new label starts unpicked.
 */
package com.lormevan.repair.mvp.model.entity;

/**
 * A rating label chip; ischeck is "1" when picked.
 */
public class CommentLable extends BaseEntity {
    String value;
    String ischeck = "0";

    public CommentLable(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only exactly "1" counts; "true" or null read as unpicked.
     */
    public boolean isCheck() {
        return "1".equals(ischeck);
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }
}
