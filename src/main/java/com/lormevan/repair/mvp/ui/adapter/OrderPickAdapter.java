/*
 * Binds order cards for picking orders: the number, address remark, description, up to four order
 * photos, up to three service categories and, for group orders, the join count with a horizontal
 * row of overlapping participant avatars. A custom ViewHolder lets each card keep its nested
 * avatar RecyclerView, that list's adapter and a backing list across rebinds. convert resets each
 * optional block from the current order, because recycled cards still carry views from the
 * previous order. Taps on btn_submit and rl_detail go to the list's item-child click listener.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.ImageItem;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.UserOrder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

/**
 * 报单
 */
public class OrderPickAdapter extends BaseQuickAdapter<OrderItem, OrderPickAdapter.ViewHolder> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public OrderPickAdapter(@Nullable List<OrderItem> data) {
        super(R.layout.item_order_pick, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(parent.getContext());
        mImageLoader = mAppComponent.imageLoader();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(ViewHolder helper, OrderItem item) {
        // getAddress must be non-null, since its remark is read on every bind.
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_add, item.getAddress().getRemark())
                .setText(R.id.tv_desc, item.getDesc());

        helper.addOnClickListener(R.id.btn_submit)
                .addOnClickListener(R.id.rl_detail);

        List<ImageItem> imArr = item.getImArr();
        // A recycled card shows only the image block and slots this order fills.
        int images = MethodUtil.isEmpty(imArr) ? 0 : imArr.size();
        // setGone removes hidden slots from layout. Example: two photos show ll_im, im_arr_item1
        // and im_arr_item2 and remove slots 3 and 4. With six photos only the first four load,
        // because indices from 4 on fall to the default case with id 0 and are skipped.
        helper.setGone(R.id.ll_im, images > 0);
        helper.setGone(R.id.im_arr_item1, images > 0);
        helper.setGone(R.id.im_arr_item2, images > 1);
        helper.setGone(R.id.im_arr_item3, images > 2);
        helper.setGone(R.id.im_arr_item4, images > 3);
        if (!MethodUtil.isEmpty(imArr)) {
            helper.setVisible(R.id.ll_im, true);
            for (int i = 0; i < imArr.size(); i++) {
                ImageItem imageItem = imArr.get(i);
                int imId=0;
                switch (i) {
                    case 0:
                        helper.setGone(R.id.im_arr_item1,true);
                        imId=R.id.im_arr_item1;
                        break;
                    case 1:
                        helper.setGone(R.id.im_arr_item2,true);
                        imId=R.id.im_arr_item2;
                        break;
                    case 2:
                        helper.setGone(R.id.im_arr_item3,true);
                        imId=R.id.im_arr_item3;
                        break;
                    case 3:
                        helper.setGone(R.id.im_arr_item4,true);
                        imId=R.id.im_arr_item4;
                        break;
                    default:
                        break;
                }

                if (imId != 0) {
                    // Photos get a corner radius of 10 and no placeholder or error picture.
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .imageRadius(10)
                            .url(CommonUtil.handleImgUrl(imageItem.getUrl()))
                            .imageView((ImageView) helper.getView(imId))
                            .build());
                }
            }
        }

        List<CategoryItem> categoryItems = item.getCategory();
        helper.setGone(R.id.rl_category, !MethodUtil.isEmpty(categoryItems));
        // A recycled card shows only the category slots this order fills.
        int count = MethodUtil.isEmpty(categoryItems) ? 0 : categoryItems.size();
        // Example: one category shows ll_item1 and removes ll_item2 and ll_item3. As with the
        // photos, entries past index 2 get id 0 and are skipped.
        helper.setGone(R.id.ll_item1, count > 0);
        helper.setGone(R.id.ll_item2, count > 1);
        helper.setGone(R.id.ll_item3, count > 2);
        if (!MethodUtil.isEmpty(categoryItems)) {
            for (int i = 0; i < categoryItems.size(); i++) {
                CategoryItem categoryItem = categoryItems.get(i);
                int tvId, imId;
                switch (i) {
                    case 0:
                        tvId = R.id.tv_item1;
                        imId = R.id.im_item1;
                        helper.setGone(R.id.ll_item1, true);
                        break;
                    case 1:
                        tvId = R.id.tv_item2;
                        helper.setGone(R.id.ll_item2, true);
                        imId = R.id.im_item2;
                        break;
                    case 2:
                        tvId = R.id.tv_item3;
                        helper.setGone(R.id.ll_item3, true);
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

        // Orders without a group remove the whole pin block; the nested avatar list is left as it
        // was and is simply not visible.
        if (item.getGroup() == null) {
            helper.setGone(R.id.rl_pin, false);
        } else {
            // With 2 joined out of 5, the text reads "拼单人数2/5".
            helper.setText(R.id.tv_num, String.format("拼单人数%d/%d", item.getGroup().getIng_qty(),
                    item.getGroup().getTotal_qty()))
                    .setGone(R.id.rl_pin, true);

            // holder.list is refilled in place rather than replaced, and that same list object was
            // handed to PinAvatarAdapter when the adapter was created.
            helper.list.clear();
            helper.list.addAll(item.getGroup().getUserPicList());
            // The nested adapter, layout manager and decoration are set up only on a holder's
            // first group bind. Adding the decoration again on later binds would stack its
            // offsets, because RecyclerView sums the offsets from every decoration.
            if (helper.mRvAdapter == null) {
                helper.mRvAdapter = new PinAvatarAdapter(mContext, helper.list, helper.getLayoutPosition());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
                helper.rvItemItem.setLayoutManager(linearLayoutManager);
                helper.rvItemItem.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The offset is in pixels: with three avatars, the second starts 30 px
                        // inside the first and the third 30 px inside the second.
                        if (parent.getChildPosition(view) != 0) {
                            outRect.left = -30;//除第一个外，每个item向左缩进，与上一个叠放
                        }
                    }
                });
                helper.rvItemItem.setAdapter(helper.mRvAdapter);
            } else {
                // A reused holder may now sit at another row, so the nested adapter's stored
                // position is refreshed before it redraws.
                helper.mRvAdapter.setPosition(helper.getLayoutPosition());
                helper.mRvAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The holder type the base adapter builds for this list, as the adapter's second type
     * argument. It finds recyclerView1 once in the constructor and keeps the avatar adapter and
     * its list for the holder's lifetime.
     */
    static class ViewHolder extends BaseViewHolder {
        RecyclerView rvItemItem;//拼单头像列表
        /**
         * Null until this holder first binds a group order; it is created once and then reused.
         */
        private PinAvatarAdapter mRvAdapter;
        private List<UserOrder> list = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            rvItemItem = getView(R.id.recyclerView1);
        }
    }
}
