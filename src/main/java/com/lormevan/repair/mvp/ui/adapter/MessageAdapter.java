/*
 * Binds conversation rows: sender name, a one-line preview, a formatted time and a circular sender
 * avatar. The preview is the message text only when the type is exactly "text". Every other type,
 * including a null one, shows the fixed image notice instead, since "text".equals(null) is false.
 * The image loader is fetched on holder creation, before that holder is bound.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.MessageItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public MessageAdapter(@Nullable List<MessageItem> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, "text".equals(item.getType())? item.getContent():"[发来一张图片]")
                .setText(R.id.tv_time, MethodUtil.formatSecondStr(item.getMessage_time()));

        // Shows ic_avatar_loading while the avatar loads and public_not_available if the load
        // fails, cropped to a circle.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .errorPic(R.mipmap.public_not_available)
                .isCircle(true)
                .placeholder(R.mipmap.ic_avatar_loading)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());
    }
}
