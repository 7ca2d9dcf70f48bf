/*
 * Binds one attachment entry into the item_encloure row. The constructor looks up the title and
 * time views once, and setData writes the entry's name and creation time into them on each bind.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.FujianBean;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class EnclousVHolder extends BaseViewHolder<FujianBean> {
    private TextView tv_title;
    private TextView tv_time;

    public EnclousVHolder(ViewGroup parent) {
        super(parent, R.layout.item_encloure);
        tv_title=$(R.id.tv_title);
        tv_time=$(R.id.tv_time);
    }

    @Override
    public void setData(FujianBean data) {
        tv_title.setText(data.getName());
        tv_time.setText(data.getCreate_time());
    }
}
