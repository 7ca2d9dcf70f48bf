/*
 * Lists frozen amounts tied to orders. Each row shows the user's name, the order number, the time,
 * a circular avatar and the money amount labelled by type. It reuses the summary order row layout.
 * It takes its image loader from the app component when holders are created, so the loader is
 * ready before convert runs.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.FreezingItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class FreezingAdapter extends BaseQuickAdapter<FreezingItem, BaseViewHolder> {
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;


    public FreezingAdapter(@Nullable List<FreezingItem> data) {
        super(R.layout.item_summary_order, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreezingItem item) {
        // The order number is prefixed with a fixed label, and the time is shown as given.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_time, item.getTime());


        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());
        // Type "3" labels the amount as warranty deposit; any other type labels it as commission.
        // For example, type "3" with money "50" shows "质保金：¥50". The trailing empty string adds
        // nothing.
        helper.setText(R.id.tv_num, (("3".equals(item.getType())) ? "质保金：¥" : "佣金：¥") + item.getMoney() + "")
                .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_EE5151));

    }
}
