/*
 * Binds one comment record to a list row. The constructor inflates the comment row layout and
 * looks up the avatar, nickname, time, content and like views once. setData then fills those
 * cached views each time a record is bound, so a rebound row needs no further lookups.
 */
package com.lormevan.repair.details.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.CommentBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.widget.CircleImageView;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class DetailCommentVHolder extends BaseViewHolder<CommentBean> {

    private CircleImageView civAvatar;
    private TextView tvNickname;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvZan;

    public DetailCommentVHolder(ViewGroup parent) {
        super(parent, R.layout.item_detail_comment);

        civAvatar = $(R.id.civ_avatar);
        tvNickname = $(R.id.tv_nickname);
        tvTime = $(R.id.tv_time);
        tvContent = $(R.id.tv_content);
        tvZan = $(R.id.tv_comment_zan);
    }

    @Override
    public void setData(CommentBean data) {
        // setData reads the record's getters directly, so binding a null record throws
        // NullPointerException here. The avatar URL, the holder's context and the round view are
        // passed to GlideImageLoadUtils.
        GlideImageLoadUtils.displayAvatar(getContext(), data.getUserAvatar(), civAvatar);
        tvNickname.setText(data.getUsername());
        tvTime.setText(data.getCreateTime());
        tvContent.setText(data.getCommentText());

        // A new listener is set on every bind, which replaces the one left by the row's previous
        // record.
        tvZan.setOnClickListener(v -> {

        });
    }

}
