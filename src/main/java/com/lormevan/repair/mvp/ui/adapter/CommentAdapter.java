/*
 * Shows comment labels as tags whose look follows each label's checked flag. Checked labels get
 * the orange outline and text; the rest are grey.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.CommentLable;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentLable, BaseViewHolder> {

    public CommentAdapter(@Nullable List<CommentLable> data) {
        super(R.layout.item_comment, data);
    }

    /**
     * Allows a different layout, which must contain tv_comment.
     */
    public CommentAdapter(@Nullable List<CommentLable> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentLable item) {
        helper.setText(R.id.tv_comment, item.getValue());
        // Both branches reapply the style on every bind, so a recycled row never keeps the other
        // state's look. Toggling a label only shows after the adapter is told its data changed.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_comment, R.drawable.bg_orange_rectangle);
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.app_orange));
        } else {
            helper.setBackgroundRes(R.id.tv_comment, R.drawable.public_bg_clear_edittext_gray);
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.text_color_80));
        }

    }
}
