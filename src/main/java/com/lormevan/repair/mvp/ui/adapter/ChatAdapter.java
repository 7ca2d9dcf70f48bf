/*
 * Renders a chat thread with four row layouts keyed by the item's type: 0 and 2 are received and
 * sent text, 1 and 3 are received and sent images. convert fills text into tv_content, or loads
 * the content string as an image URL. It sets the formatted message time on every row. The image
 * loader is obtained when holders are created.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.ChatMessageItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder> {
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;//用于加载图片

    /**
     * Takes a raw List whose elements are ChatMessageItem. Each element's item type picks one of
     * the layouts below.
     */
    public ChatAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_msg_received_text);
        addItemType(1, R.layout.item_msg_received_img);
        addItemType(2, R.layout.item_msg_sent_text);
        addItemType(3, R.layout.item_msg_sent_img);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(viewGroup.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChatMessageItem item) {

        int itemViewType = helper.getItemViewType();
        // Received and sent rows share binding code; only the layout differs. Any type outside 0
        // to 3 skips content binding.
        switch (itemViewType) {
            case 0:
            case 2:
                helper.setText(R.id.tv_content, item.getContent());
                break;
            case 1:
            case 3:
                // Here the content field holds the image path, and the image is loaded without
                // circular cropping.
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(CommonUtil.handleImgUrl(item.getContent()))
                        .imageView((ImageView) helper.getView(R.id.im_content))
                        .build());
                break;
        }

        // Every row layout needs a tv_time view, since this line runs for all types.
        helper.setText(R.id.tv_time, MethodUtil.formatSecondStr(item.getMessage_time()));

    }
}
