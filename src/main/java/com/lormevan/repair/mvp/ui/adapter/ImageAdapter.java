/*
 * Shows a flat list of ImageItem entries, each loading its handled URL into the single im_item
 * view of item_img with a corner radius of 10. The image loader comes from the app component when
 * a holder is created, ahead of any bind of that holder.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.ImageItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class ImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public ImageAdapter(@Nullable List<ImageItem> data) {
        super(R.layout.item_img, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        // Unlike the upload grid adapters, no placeholder or error picture is passed here.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .imageRadius(10)
                .url(CommonUtil.handleImgUrl(item.getUrl()))
                .imageView((ImageView) helper.getView(R.id.im_item))
                .build());
    }
}
