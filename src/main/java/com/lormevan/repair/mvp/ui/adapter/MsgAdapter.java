/*
 * Binds the home-page strip of message avatars. An entry whose isEmpty() is true is drawn as a
 * "更多" tile instead of a contact. Other entries show the name, a circular avatar loaded from the
 * handled URL, and a red dot driven by the read flag. The image loader is fetched on holder
 * creation, before that holder is bound.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.MsgItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

/**
 * 首页消息
 */
public class MsgAdapter extends BaseQuickAdapter<MsgItem, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public MsgAdapter(@Nullable List<MsgItem> data) {
        super(R.layout.item_index_msg, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        // The more tile hides the red dot and passes ic_more as both placeholder and error
        // picture, so that icon is what shows while loading and on failure. The entry's own avatar
        // URL is not used for this tile.
        if (item.isEmpty()){
            helper.setText(R.id.tv_name, "更多");
            helper.setGone(R.id.im_red, false);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .isCircle(true)
                    .placeholder(R.mipmap.ic_more)
                    .errorPic(R.mipmap.ic_more)
                    .url("21313")
                    .imageView((ImageView) helper.getView(R.id.im_avatar))
                    .build());
        }else {
            helper.setText(R.id.tv_name, item.getName());
            // The red dot is shown exactly when getIsread() returns 1 and is removed from layout
            // for any other value.
            helper.setGone(R.id.im_red, item.getIsread() == 1);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .isCircle(true)
                    .errorPic(R.mipmap.public_not_available)
                    .placeholder(R.mipmap.ic_avatar_loading)
                    .url(CommonUtil.handleImgUrl(item.getUserpic()))
                    .imageView((ImageView) helper.getView(R.id.im_avatar))
                    .build());
        }
    }
}
