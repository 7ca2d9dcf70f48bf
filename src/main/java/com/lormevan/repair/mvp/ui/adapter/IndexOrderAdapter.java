/*
 * Binds order cards for the home list: the order number, a status label from StatusUtil, a
 * group-order tag, the description, the customer name and avatar, up to three service categories,
 * and an action button styled by status. convert fills the fixed fields first. It then calls
 * getOptionStr to style tv_option and register it for child clicks, and finally toggles and fills
 * the three category slots. Status codes arrive as strings and drive both the label and the
 * button. The image loader is fetched on holder creation, before that holder is bound.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.OrderItem;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class IndexOrderAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public IndexOrderAdapter(@Nullable List<OrderItem> data) {
        super(R.layout.item_index_order, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Maps a status code to the button's text, background drawable and text colour; the text stays
     * white unless a case picks the gray colour. The status must be non-null, because a switch on
     * a null String throws NullPointerException. Example: "30" gives the gray background,
     * color_CCCCCC text and "待付款". A code not listed, such as "10", falls to the default gray
     * "用户处理中" button.
     */
    private void getOptionStr(String status, BaseViewHolder holder) {
        //处理状态 赋值按钮
        int res; //背景
        String str; //按钮
        int id = R.color.white; //文字颜色
        switch (status) {
            case "6": //提交预报价
                res = R.drawable.bg_get_order;
                str = "提交预报价";
                break;
            case "5": //联系用户
                res = R.drawable.public_btn_bg_login;
                str = "联系用户";
                break;
            case "15": //签到
                res = R.drawable.public_btn_bg_login;
                str = "确认到达";
                break;
            case "20": //预报价 提交 好了
                res = R.drawable.bg_get_order;
                str = "提交报价单";
                break;
            case "25": //客户确认
                res = R.drawable.finish_order;
                str = "完成订单";
                break;
            case "30": //待付款
                res = R.drawable.public_bg_clear_edittext_gray;
                id = R.color.color_CCCCCC;
                str = "待付款";
                break;
            case "50": //已完成
                res = R.drawable.public_bg_clear_edittext_gray;
                id = R.color.color_CCCCCC;
                str = "已完成";
                break;
            case "40": //待评价
                res = R.drawable.bg_get_order;
                str = "评价";
                break;
            default:
                res = R.drawable.public_bg_clear_edittext_gray;
                id = R.color.color_CCCCCC;
                str = "用户处理中";
                break;
        }
        holder.setText(R.id.tv_option, str);
        // The colour id is a resource, so it is resolved to a colour value through the context's
        // resources before being applied.
        holder.setTextColor(R.id.tv_option, mContext.getResources().getColor(id));
        holder.setBackgroundRes(R.id.tv_option, res);
        // Registering tv_option lets the list's item-child click listener receive taps on the
        // button, whichever status it shows.
        holder.addOnClickListener(R.id.tv_option);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_order_status, StatusUtil.getStatusStr(item.getOrd_status()))
                .setGone(R.id.tv_type, item.isGroupOrder())
                .setText(R.id.tv_desc, item.getDesc());
        // The name and avatar are written only when the order has a user; otherwise tv_name and
        // im_avatar are not touched in this bind. The name comes from the order's address, so
        // getAddress must be non-null here.
        if (item.getUser() != null) {
            helper.setText(R.id.tv_name, item.getAddress().getName());
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .isCircle(true)
                    .url(CommonUtil.handleImgUrl(item.getUser().getUserpic()))
                    .imageView((ImageView) helper.getView(R.id.im_avatar))
                    .build());
        }
        List<CategoryItem> categoryItems = item.getCategory();

        //按钮状态变化
        getOptionStr(item.getOrd_status(), helper);
        // A recycled card shows only the slots this order fills.
        int count = MethodUtil.isEmpty(categoryItems) ? 0 : categoryItems.size();
        // setVisible makes unused slots invisible but keeps their space. Example: two categories
        // show ll_item1 and ll_item2 and leave ll_item3 invisible.
        helper.setVisible(R.id.ll_item1, count > 0);
        helper.setVisible(R.id.ll_item2, count > 1);
        helper.setVisible(R.id.ll_item3, count > 2);
        if (!MethodUtil.isEmpty(categoryItems)) {
            for (int i = 0; i < categoryItems.size(); i++) {
                CategoryItem categoryItem = categoryItems.get(i);
                int tvId, imId;
                // Indices past 2 get ids of 0 and are skipped below, so at most the first three
                // categories are drawn. A list of five shows entries 0 to 2 only.
                switch (i) {
                    case 0:
                        tvId = R.id.tv_item1;
                        imId = R.id.im_item1;
                        helper.setVisible(R.id.ll_item1, true);
                        break;
                    case 1:
                        tvId = R.id.tv_item2;
                        helper.setVisible(R.id.ll_item2, true);
                        imId = R.id.im_item2;
                        break;
                    case 2:
                        tvId = R.id.tv_item3;
                        helper.setVisible(R.id.ll_item3, true);
                        imId = R.id.im_item3;
                        break;
                    default:
                        tvId = 0;
                        imId = 0;
                        break;
                }
                if (tvId != 0) {
                    helper.setText(tvId, categoryItem.getCatname());
                }

                if (imId != 0) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .url(CommonUtil.handleImgUrl(categoryItem.getIcon()))
                            .imageView((ImageView) helper.getView(imId))
                            .build());
                }
            }
        }
    }
}
