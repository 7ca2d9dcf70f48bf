package com.lormevan.repair.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormevan.repair.mvp.ui.adapter.TitleAdapter;

/**
 * Level 0 row of the FAQ list; its SecondTitle rows expand under it.
 */
public class FirstTitle extends AbstractExpandableItem<SecondTitle> implements MultiItemEntity {
    String title;

    public FirstTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return TitleAdapter.TYPE_LEVEL_0;
    }
}
