/*
 * Binds one frozen-funds entry into the item_frozen row. The constructor looks up four text views
 * and the avatar once, and setData fills them each time the row is bound.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.FreezingResult;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.widget.CircleImageView;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class FrozenVHolder extends BaseViewHolder<FreezingResult.ListBean> {
    private TextView tv_name;
    private TextView tvTime;
    private TextView tv_price;
    private TextView tv_order_sn;
    private CircleImageView civ_avatar;

    public FrozenVHolder(ViewGroup parent) {
        super(parent, R.layout.item_frozen);
        tv_name=$(R.id.tv_name);
        tv_order_sn=$(R.id.tv_order_sn);
        tvTime = $(R.id.tv_time);
        tv_price = $(R.id.tv_price);
        civ_avatar = $(R.id.civ_avatar);
    }

    @Override
    public void setData(FreezingResult.ListBean data) {
        tv_name.setText(data.getName());
        // The play time is shown with a fixed suffix appended after a space, so this view never
        // holds a bare time value.
        tvTime.setText(data.getPlaytime()+" 可提现");
        // The order number is shown after a fixed label, not on its own.
        tv_order_sn.setText("订单号："+data.getOrder_sn());
       // The price view gets the entry's description text rather than a numeric amount.
       tv_price.setText(data.getDesc());
        // As in the bill rows, the avatar comes from the stored img preference and not from the
        // entry, so every row shows the same picture.
        String url = PreferencesUtils.getString(getContext(), "img");
        GlideImageLoadUtils.displayAvatar(getContext(),url,civ_avatar);

    }
}
