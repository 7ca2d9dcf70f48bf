package com.lormevan.repair.mvp.model.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormevan.repair.mvp.ui.adapter.TitleAdapter;

import java.util.List;

/**
 * Level 1 row of the FAQ list (question + answer). It has no children and is never expanded, but is
 * an IExpandable because TitleAdapter casts every row to one.
 */
public class SecondTitle implements MultiItemEntity, IExpandable<Object> {
    String title;
    String content;
    boolean last;

    public SecondTitle(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public int getItemType() {
        return TitleAdapter.TYPE_LEVEL_1;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
    }

    @Override
    public List<Object> getSubItems() {
        return null;
    }
}
