/*
 * Renders bill entries. Each row shows the user's name, a label built from the entry's type code,
 * the time, a circular avatar and a signed amount. The image loader is fetched from the app
 * component whenever a view holder is created. That always happens before convert runs for that
 * holder, so convert can use the loader. Type "1" is shown as an outgoing amount with a minus
 * sign; every other type, including unknown ones, gets a plus sign.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.mvp.model.entity.BillItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class BillAdapter extends BaseQuickAdapter<BillItem, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public BillAdapter(@Nullable List<BillItem> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs for each new holder, overwriting the same fields with the loader from the parent's
        // context.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItem item) {

        // Codes "1", "2" and "3" map to the withdrawal, commission income and warranty deposit
        // income labels. Any other code leaves the label empty.
        String type = "";
        if ("1".equals(item.getType())) {
            type = "提现";
        } else if ("2".equals(item.getType())) {
            type = "收入：佣金";
        } else if ("3".equals(item.getType())) {
            type = "收入：质保金";
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, type)
                .setText(R.id.tv_time, item.getTime());

        // The avatar path goes through handleImgUrl before loading, and isCircle crops it round.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .isCircle(true)
                .url(CommonUtil.handleImgUrl(item.getUserpic()))
                .imageView((ImageView) helper.getView(R.id.im_avatar))
                .build());

        // For example, type "1" with money "30" shows "-30" in dark text under a red label, while
        // type "2" with "30" shows "+30".
        if ("1".equals(item.getType())) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_FFDC1212))
                    .setText(R.id.tv_num, "-" + item.getMoney()).setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.text_color_333));
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.colorPrimary))
                    .setText(R.id.tv_num, "+" + item.getMoney()).setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_EE5151));
        }

    }
}
