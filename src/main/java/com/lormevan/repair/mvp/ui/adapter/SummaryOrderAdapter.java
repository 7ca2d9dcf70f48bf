/*
 * Binds OrderSummaryItem entries into item_summary_order rows showing the name, order number,
 * time, a circular avatar and the amount as a positive figure in red. The image loader comes from
 * the app component in onCreateViewHolder, before the base class builds the holder, so it is ready
 * when convert runs for each row.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.mvp.model.entity.OrderSummaryItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class SummaryOrderAdapter extends BaseQuickAdapter<OrderSummaryItem, BaseViewHolder> {

    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppComponent mAppComponent;

    public SummaryOrderAdapter(@Nullable List<OrderSummaryItem> data) {
        super(R.layout.item_summary_order, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSummaryItem item) {

        // The order number gets the 订单号： label prefix; the name and time are shown as given.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_time, item.getTime());

        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());


        // Whatever NumberFormatUtil.format4 returns is prefixed with a plus sign, so a result of
        // 8.50 is shown as +8.50, always in the red color.
        helper.setText(R.id.tv_num, "+" + NumberFormatUtil.format4(item.getMoney()))
                .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_FFDC1212));


    }
}
