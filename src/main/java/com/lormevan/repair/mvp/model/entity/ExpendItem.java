/*
 * Holds one FAQ entry and its children as the same type, so a group and a question share the same
 * fields.
 */
package com.lormevan.repair.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A FAQ group (title) with its questions in subItems (title + content).
 */
public class ExpendItem extends BaseEntity {
    String title;
    String content;
    List<ExpendItem> subItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ExpendItem> getSubItems() {
        // Returns the live list, so adding to it changes this item.
        return subItems;
    }
}
