/*
 * Lists extra service charges, one row per item. Each row shows the item's title and a total equal
 * to its unit price times its quantity, prefixed with ¥.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;

import java.util.List;

/**
 * 额外服务费
 */
public class ExtraServiceCostAdapter extends BaseQuickAdapter<BaojiaItem, BaseViewHolder> {

    public ExtraServiceCostAdapter(@Nullable List<BaojiaItem> data) {
        super(R.layout.item_extra_cost, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaojiaItem item) {

        helper.setText(R.id.tv_title, item.getTitle());
        // For example, price 20 and quantity 3 give a total of 60. The text uses the string form
        // of the multiply result.
        helper.setText(R.id.tv_sum, "¥" + item.getPriceNum().multiply(item.getNum()));

    }
}
