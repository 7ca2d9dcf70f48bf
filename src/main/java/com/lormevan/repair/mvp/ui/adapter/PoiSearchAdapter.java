/*
 * Shows each PoiItem as an item_text row with its title and its order count.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.PoiItem;

import java.util.List;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public PoiSearchAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
        // %d needs getOrder_num to give an integer value; a count of 12 renders as 12单.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, String.format("%d单", item.getOrder_num()));
    }
}
