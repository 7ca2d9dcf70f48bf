/*
 * Binds one earnings entry into the item_bill row. The constructor looks up the name, time and
 * price views and the avatar once, and setData fills them on each bind.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.ShouyiBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.widget.CircleImageView;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class ProfitVHolder extends BaseViewHolder<ShouyiBean.DataBean> {

    private TextView tv_name;
    private TextView tvTime;
    private TextView tv_price;
    private CircleImageView civ_avatar;

    public ProfitVHolder(ViewGroup parent) {
        super(parent, R.layout.item_bill);
        tv_name=$(R.id.tv_name);

        tvTime = $(R.id.tv_time);

        tv_price = $(R.id.tv_price);

        civ_avatar = $(R.id.civ_avatar);
    }

    @Override
    public void setData(ShouyiBean.DataBean data) {
        tv_name.setText(data.getName());
        tvTime.setText(data.getTime());
       // The amount gets a leading plus sign, and the next step colours it red_001.
       tv_price.setText("+"+data.getMoney());

        tv_price.setTextColor(getContext().getResources().getColor(R.color.red_001));

        // Unlike the bill and frozen rows, the avatar comes from the entry's own userpic path,
        // prefixed with the storage host.
        GlideImageLoadUtils.displayAvatar(getContext(),"https://oss.example/"+data.getUserpic(),civ_avatar);

    }
}
