/*
 * Binds one image entry into the item_img cell. setData prefixes the entry's relative url with the
 * storage host and loads it through the image-video helper, with ic_list as the fallback image.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.ImageItem;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class ImagVHolder extends BaseViewHolder<ImageItem> {
    private ImageView im_item;

    public ImagVHolder(ViewGroup parent) {
        super(parent, R.layout.item_img);
        im_item=$(R.id.im_item);

    }

    @Override
    public void setData(ImageItem data) {
        GlideImageLoadUtils.displayImageVideo(getContext(),"https://oss.example/"+data.getUrl(),im_item, R.mipmap.ic_list);

    }
}
