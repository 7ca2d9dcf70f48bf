/*
 * Binds a sectioned grid of upload images. BaseSectionQuickAdapter inflates item_head_upload for
 * header entries, which convertHead fills with their header text, and item_img for content
 * entries, which convert fills from item.t. Each content cell is either an add-picture tile or a
 * loaded image with an optional delete icon. The image loader is fetched from the app component
 * whenever a holder is created, which always happens before that holder is bound, so convert can
 * rely on it.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.UploadBean;

import java.util.List;

import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class GroupImageAdapter extends BaseSectionQuickAdapter<UploadBean, BaseViewHolder> {

    /**
     * When false, the delete icon stays gone and no click is registered on it. The one-argument
     * constructor leaves it true.
     */
    boolean showDel = true;

    private ImageLoader mImageLoader;

    public GroupImageAdapter(List<UploadBean> data) {
        super(R.layout.item_img, R.layout.item_head_upload, data);
    }

    public GroupImageAdapter(List<UploadBean> data, boolean showDel) {
        super(R.layout.item_img, R.layout.item_head_upload, data);
        this.showDel = showDel;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArtUtils.obtainAppComponentFromContext(parent.getContext()).imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, UploadBean item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        // A default entry is the add-picture tile: only ll_add_picture is shown and no image is
        // loaded. The delete and image views are hidden explicitly because a recycled holder may
        // still show them from a previous image.
        if (item.t.isDeault()) {
            helper.setGone(R.id.ll_add_picture,true);
            helper.setGone(R.id.im_del, false);
            helper.setGone(R.id.im_item, false);
        } else {
            helper.setGone(R.id.ll_add_picture,false);
            helper.setGone(R.id.im_del, showDel);
            helper.setGone(R.id.im_item, true);
            // Registering im_del lets the list's item-child click listener receive taps on the
            // delete icon. This happens only while the icon is shown.
            if (showDel)
                helper.addOnClickListener(R.id.im_del);

            mImageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                            .url(CommonUtil.handleImgUrl(item.t.getUrl()))
                            .errorPic(R.mipmap.public_not_available)
                            .placeholder(R.mipmap.ic_avatar_loading)
                            .imageView((ImageView) helper.getView(R.id.im_item))
                            .build());
        }
    }
}
