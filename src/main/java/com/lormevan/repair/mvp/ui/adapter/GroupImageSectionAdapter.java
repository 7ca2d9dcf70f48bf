/*
 * Renders a sectioned upload grid where header entries use item_head_upload and get their header
 * text in convertHead, and content entries use item_img and are bound from item.t in convert. A
 * content cell shows the add-picture tile for a default entry, or otherwise the entry's image,
 * with im_del visible when showDel is true. The image loader is taken from the app component each
 * time a holder is created, so it is set before convert first runs.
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

public class GroupImageSectionAdapter extends BaseSectionQuickAdapter<UploadBean, BaseViewHolder> {

    /**
     * Controls only im_del's visibility in convert, and defaults to true for the one-argument
     * constructor.
     */
    boolean showDel = true;

    private ImageLoader mImageLoader;

    public GroupImageSectionAdapter(List<UploadBean> data) {
        super(R.layout.item_img, R.layout.item_head_upload, data);
    }

    public GroupImageSectionAdapter(List<UploadBean> data, boolean showDel) {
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

        // For a default entry all three views are set every time, so a recycled cell that last
        // showed an image becomes a pure add-picture tile.
        if (item.t.isDeault()) {
            helper.setGone(R.id.ll_add_picture,true);
            helper.setGone(R.id.im_del, false);
            helper.setGone(R.id.im_item, false);
        } else {
            helper.setGone(R.id.ll_add_picture,false);
            helper.setGone(R.id.im_del, showDel);
            helper.setGone(R.id.im_item, true);
            // Loads the handled URL into im_item, showing ic_avatar_loading while it loads and
            // public_not_available if the load fails.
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
