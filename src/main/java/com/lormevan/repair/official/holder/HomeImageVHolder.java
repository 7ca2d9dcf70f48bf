/*
 * Shows a CityBean in a row built from the item_home_image layout, writing only the city's name
 * into the title view, which the constructor finds once and every bind reuses.
 */
package com.lormevan.repair.official.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.CityBean;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class HomeImageVHolder extends BaseViewHolder<CityBean> {

    private TextView tvTitle;

    public HomeImageVHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_image);
        tvTitle = $(R.id.tv_title);
    }

    @Override
    public void setData(CityBean data) {
        tvTitle.setText(data.getName());

    }
}
