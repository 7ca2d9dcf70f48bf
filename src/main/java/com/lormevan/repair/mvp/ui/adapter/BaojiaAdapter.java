/*
 * Shows a list of quote items in which one row can be selected. setItemChecked records a position
 * and redraws every row. convert styles the row at that position as selected and every other row
 * as plain. getItemSelected reads that item back from the data list. Only one row can be marked at
 * a time, because a single index is kept.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;

import java.util.List;

public class BaojiaAdapter extends BaseQuickAdapter<BaojiaItem, BaseViewHolder> {

    public BaojiaAdapter(@Nullable List<BaojiaItem> data) {
        super(R.layout.item_baojia_wxx, data);

    }

    /**
     * -1 means nothing is selected. Each row's layout position is compared against this value in
     * convert.
     */
    private int mLastCheckedPosition = -1;

    public void setItemChecked(int position) {

        mLastCheckedPosition = position;
        // A full redraw is needed so the previously selected row loses its highlight, not just so
        // the new row gains it.
        notifyDataSetChanged();
    }

    public BaojiaItem getItemSelected() {
        if (mLastCheckedPosition > -1) {
            return mData.get(mLastCheckedPosition);
        } else {
            return null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BaojiaItem item) {
        // A price of exactly "0" shows the getP1 text instead, with no ¥. For example, "150"
        // renders as "¥150", while "0" renders the P1 value.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "0".equals(item.getPrice()) ? item.getP1() : "¥" + item.getPrice());
        if (helper.getLayoutPosition() != mLastCheckedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.public_bg_clear_edittext_gray);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_80))
                    .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_FFDC1212));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.baojia_selected_item);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.white));
        }
    }
}
