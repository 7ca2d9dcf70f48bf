/*
 * Drives a sectioned image grid for uploads. Section headers use item_head_upload and show the
 * item's header text, and all other cells use item_img. Each cell is either a real image, with an
 * optional delete icon, or the default add-picture placeholder. The type string, fixed at
 * construction, is checked after that choice, and the statuses 30, 40 and 50 hide the add and
 * delete controls.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.bean.UploadBean;
import com.lormevan.repair.utils.GlideImageLoadUtils;

import java.util.List;

public class GroupImageAdapter extends BaseSectionQuickAdapter<UploadBean, BaseViewHolder> {
    /**
     * Controls whether real image cells show the delete icon and register clicks on it; nothing in
     * this class changes it after construction.
     */
    boolean showDel = true;
    /**
     * Defaults to "1", which matches none of the status checks in convert, so the one-argument
     * constructor leaves the add and delete controls as the first branch sets them.
     */
    private String type = "1";

    public GroupImageAdapter(List<UploadBean> listdata) {
        super(R.layout.item_img, R.layout.item_head_upload, listdata);
    }

    /**
     * ordStatus must not be null, because convert calls type.equals on it for every cell.
     */
    public GroupImageAdapter(List<UploadBean> listdata, String ordStatus) {
        super(R.layout.item_img, R.layout.item_head_upload, listdata);
        this.type = ordStatus;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, UploadBean item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadBean item) {
        // Items flagged by isDeault get the add-picture layout; every other item is shown as an
        // uploaded image.
        if (!item.t.isDeault()) {
            holder.setGone(R.id.ll_add_picture, false);
            holder.setGone(R.id.im_del, showDel);
            holder.setGone(R.id.im_item, true);
            if (showDel) {
                // The child click is registered only while the icon is shown, so the host's
                // child-click listener receives taps on im_del only for visible delete icons.
                holder.addOnClickListener(R.id.im_del);
            }
            // The stored url is a relative path, so it is prefixed with the storage host;
            // public_not_available is the fallback image.
            GlideImageLoadUtils.displayImage(mContext,"https://oss.example/"+item.t.getUrl(), (ImageView) holder.getView(R.id.im_item), R.mipmap.public_not_available);
        } else {
            holder.setGone(R.id.ll_add_picture, true);
            holder.setGone(R.id.im_del, false);
            holder.setGone(R.id.im_item, false);
        }

        // These checks run after the branch above, so for status 30, 40 or 50 they hide add and
        // delete even on cells that branch made visible, while the image view keeps its setting.
        if (type.equals("30")) {
            holder.setGone(R.id.im_del, false);
            holder.setGone(R.id.ll_add_picture, false);
            holder.setGone(R.id.im_del, false);

        }
        if (type.equals("40")) {

            holder.setGone(R.id.ll_add_picture, false);
            holder.setGone(R.id.im_del, false);

        }
        if (type.equals("50")) {

            holder.setGone(R.id.ll_add_picture, false);
            holder.setGone(R.id.im_del, false);

        }
    }
}
