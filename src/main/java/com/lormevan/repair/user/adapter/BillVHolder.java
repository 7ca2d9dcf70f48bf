/*
 * Binds one bill list entry into the item_bigg row layout. The constructor looks up the three text
 * views and the round avatar once, and setData fills them from the entry's name, time and money
 * each time a row is bound. The avatar comes from the stored "img" preference rather than from the
 * entry, so all rows show the picture saved under that key.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.BillBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.widget.CircleImageView;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class BillVHolder extends BaseViewHolder<BillBean.ListBean> {

    private TextView tv_name;
    private TextView tvTime;
    private TextView tv_price;

    private CircleImageView civ_avatar;

    public BillVHolder(ViewGroup parent) {
        super(parent, R.layout.item_bigg);
        tv_name=$(R.id.tv_name);

        tvTime = $(R.id.tv_time);

        tv_price = $(R.id.tv_price);

        civ_avatar = $(R.id.civ_avatar);
    }

    @Override
    public void setData(BillBean.ListBean data) {
        tv_name.setText(data.getName());
        tvTime.setText(data.getTime());
       tv_price.setText(data.getMoney());
        String url = PreferencesUtils.getString(getContext(), "img");
        GlideImageLoadUtils.displayAvatar(getContext(),url,civ_avatar);

    }
}
