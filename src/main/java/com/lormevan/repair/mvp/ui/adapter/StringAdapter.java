/*
 * Shows strings as tag rows and tracks which positions are selected in a SparseBooleanArray keyed
 * by adapter position. reCheck toggles a position and check clears it. Each is followed by a full
 * refresh so convert redraws the highlight, and getSelected turns the marks back into the strings
 * at those indexes.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.LogUtils;

/**
 * 多选适配器
 */
public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Positions never stored read as false, so every tag starts unselected; the marks follow
     * positions, not strings.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray(0);

    public StringAdapter(@Nullable List<String> data) {
        super(R.layout.item_tags, data);
    }

    public void reCheck(int position) {
        // 取反
        boolean isChecked = !mCheckStates.get(position, false);
        mCheckStates.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void check(int position) {
        mCheckStates.put(position, false);
        notifyDataSetChanged();
    }

    public List<String> getSelected() {
        List<String> selectedList = new ArrayList<>();

        // Walks the data in order, so the selected strings come back in list order.
        for (int i = 0; i < mData.size(); i++) {
            boolean isChecked = mCheckStates.get(i, false);
            if (isChecked) {
                selectedList.add(mData.get(i));
            }
        }

        return selectedList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_comment, item);
        if (!mCheckStates.get(helper.getAdapterPosition(), false)) {
            helper.setBackgroundRes(R.id.tv_comment, R.drawable.public_bg_clear_edittext_gray);
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.text_color_333));
        } else {
            LogUtils.debugInfo(item + "");
            helper.setBackgroundRes(R.id.tv_comment, R.drawable.baojia_selected_item);
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.white));
        }
    }
}
