/*
 * Binds one DicInfoBean to a row inflated from item_home_sort, showing the bean's cover image in a
 * rounded view and its name as the title.
 */
package com.lormevan.repair.main.sort;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.DicInfoBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.rounded.RoundedImageView;

public class HomeSortVHolder extends BaseViewHolder<DicInfoBean> {
    private TextView tvTitle;
    private RoundedImageView rivImage;

    public HomeSortVHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_sort);
        // The views are looked up once in the constructor and reused each time setData rebinds the
        // holder to another bean.
        tvTitle = $(R.id.tv_title);
        rivImage = $(R.id.riv_image);
    }

    @Override
    public void setData(DicInfoBean bean) {
        GlideImageLoadUtils.displayRoundImage(getContext(), bean.getDicCoverUrl(), rivImage);
        tvTitle.setText(bean.getDicName());
    }
}
