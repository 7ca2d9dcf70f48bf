/*
 * Binds UserOrder entries into item_avatar rows with a circular avatar, a name and an optional red
 * marker, and styles each row by its active_type. onCreateViewHolder takes the image loader from
 * the app component before the base class creates the holder, and convert relies on it for every
 * row.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.UserOrder;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class PinUserAdapter extends BaseQuickAdapter<UserOrder, BaseViewHolder> {

    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppComponent mAppComponent;

    public PinUserAdapter(List<UserOrder> data) {
        super(R.layout.item_avatar, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrder item) {

        // active_type 1 marks the selected row, which gets white text on the selected background.
        // Any other value resets the text color, which is needed because recycled holders keep the
        // styling of the row they last showed.
        if (item.getActive_type() == 1) {//选中
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white))
                    .itemView.setBackgroundResource(R.drawable.baojia_selected_item);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.text_color_333))
                    .itemView.setBackgroundResource(mContext.getResources().getColor(R.color.color_transparent));
        }

        // The red marker shows only when both ord_status_type and active_type equal 1; for
        // example, status 1 with active 0 hides it.
        helper.setGone(R.id.im_red, item.getOrd_status_type() == 1 && item.getActive_type() == 1);
        helper.setText(R.id.tv_name, item.getName());
        // The loading image serves as both placeholder and error image, so a failed load still
        // leaves that image in the avatar slot.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .errorPic(R.mipmap.ic_avatar_loading)
                .placeholder(R.mipmap.ic_avatar_loading)
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());
    }
}
