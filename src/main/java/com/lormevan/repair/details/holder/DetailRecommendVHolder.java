/*
 * Row holder for a recommendation entry. The constructor inflates the recommend row layout and
 * looks up its rounded image view and title view once, so binding code can reach them without
 * repeated lookups.
 */
package com.lormevan.repair.details.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.rounded.RoundedImageView;

public class DetailRecommendVHolder extends BaseViewHolder<String> {

    private RoundedImageView rivImage;
    private TextView tvTitle;

    public DetailRecommendVHolder(ViewGroup parent) {
        super(parent, R.layout.item_detial_recommend);

        rivImage = $(R.id.riv_image);
        tvTitle = $(R.id.tv_title);
    }

    @Override
    public void setData(String data) {

    }

}
