/*
 * Binds one order to a row from the item_home_video layout, showing its text fields, up to three
 * service categories and up to four media thumbnails. setData first parses the location into
 * latLng, then fills the texts. It sets the button to post an AddOrderEvent with the order id on
 * RxBus and the address line to open map navigation. Category and thumbnail slots are hidden first
 * and shown again only for entries that exist, so a recycled row never shows another order's
 * leftovers. Tapping a thumbnail starts ImgVideoActivity with that entry's URL.
 */
package com.lormevan.repair.official.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.lormevan.repair.R;
import com.lormevan.repair.bean.AddOrderEvent;
import com.lormevan.repair.bean.CategoryItem;
import com.lormevan.repair.bean.ImageItem;
import com.lormevan.repair.bean.OrderBean;
import com.lormevan.repair.details.activity.ImgVideoActivity;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.RxBus;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

import java.util.List;

public class HomeVideoVHolder extends BaseViewHolder<OrderBean> {
    private TextView tv_order, tv_copy, tv_monye, tv_deg, tv_time, tv_pin_num, tv_ardder, tv_btn_jd,tv_item1, tv_item2, tv_item3;
    private RelativeLayout rl_type, rl_category;
    private LinearLayout ll_item1, ll_item2, ll_item3,ll_im;
    private ImageView im_item1, im_item2, im_item3, im_arr_item1, im_arr_item2, im_arr_item3, im_arr_item4;
    /**
     * Set by each setData and read later, at click time, by the address listener.
     */
    private LatLng latLng;
    /**
     * Holds only the entry of the latest loop pass; the thumbnail listeners use their own captured
     * url instead of this field.
     */
    private ImageItem imageItem;
    public HomeVideoVHolder(ViewGroup parent) {
        // All views are looked up once here and reused on every bind.
        super(parent, R.layout.item_home_video);
        tv_order = $(R.id.tv_order);
        tv_copy = $(R.id.tv_copy);
        tv_monye = $(R.id.tv_monye);
        rl_type = $(R.id.rl_type);
        tv_deg = $(R.id.tv_deg);
        tv_time = $(R.id.tv_time);
        tv_ardder = $(R.id.tv_ardder);
        tv_pin_num = $(R.id.tv_pin_num);
        rl_category = $(R.id.rl_category);
        ll_item1 = $(R.id.ll_item1);
        ll_item2 = $(R.id.ll_item2);
        ll_item3 = $(R.id.ll_item3);
        tv_item1 = $(R.id.tv_item1);
        tv_item2 = $(R.id.tv_item2);
        tv_item3 = $(R.id.tv_item3);
        im_item1 = $(R.id.im_item1);
        im_item2 = $(R.id.im_item2);
        im_item3 = $(R.id.im_item3);
        im_arr_item1 = $(R.id.im_arr_item1);
        im_arr_item2 = $(R.id.im_arr_item2);
        im_arr_item3 = $(R.id.im_arr_item3);
        im_arr_item4 = $(R.id.im_arr_item4);
        ll_im = $(R.id.ll_im);
        tv_btn_jd = $(R.id.tv_btn_jd);
    }

    @Override
    public void setData(OrderBean data) {
        // Cleared on every bind, so a recycled row never keeps the previous order's location.
        latLng = null;
        String location = data.getLocation();
        if (!MethodUtil.isEmpty(location)) {
            // location is "longitude,latitude"
            String lngLat[] = location.split(",");
            if (lngLat.length >= 2) {

                // Latitude goes first in LatLng, so "114.05,22.54" yields latitude 22.54 and
                // longitude 114.05; non-numeric text makes parseDouble throw, and fewer than two
                // parts leave latLng null.
                latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            }
        }
        // These texts are overwritten on every bind, so unlike the slots below they need no reset.
        tv_order.setText("订单号:" + data.getOrder_sn());
        // The address line shows the remark field, which the navigation link below also uses as
        // the destination name.
        tv_ardder.setText("维修地址：" + data.getRemark());
        tv_time.setText("上门时间：" + data.getPlanon_time());
        tv_monye.setText("收益：￥" + data.getMoney());
        tv_deg.setText(data.getDesc());
        tv_btn_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always empty and the second is the order id; whatever
                // subscribes to AddOrderEvent on RxBus acts on it.
                AddOrderEvent event = new AddOrderEvent("", data.getId());

                RxBus.getDefault().post(event);
            }
        });

        tv_ardder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order without a usable location has nowhere to navigate to.
                if (latLng == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                // The destination is longitude, latitude and the remark, in that order; Uri.parse
                // does not encode, so the remark goes into the query as it stands.
                Uri content_url = Uri.parse("http://uri.amap.com/navigation?to=" + latLng.longitude + "," + latLng.latitude + "," + data.getRemark() + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

                intent.setData(content_url);
                getContext().startActivity(intent);
            }
        });
        List<CategoryItem> items = data.getCategory();
        // When MethodUtil.isEmpty reports the category list as empty, the whole category block is
        // hidden.
        if (MethodUtil.isEmpty(items)) {
            rl_category.setVisibility(View.GONE);
        } else {
            rl_category.setVisibility(View.VISIBLE);
        }
        // A recycled row shows only the slots this order fills; the loop below shows them again.
        ll_item1.setVisibility(View.GONE);
        ll_item2.setVisibility(View.GONE);
        ll_item3.setVisibility(View.GONE);
        if (!MethodUtil.isEmpty(items)) {

            // Only indexes 0 to 2 have slots, so a fourth category or later matches no case and is
            // not shown; five categories show the first three.
            for (int i = 0; i < items.size(); i++) {
                CategoryItem categoryItem = items.get(i);
                switch (i) {
                    case 0:
                        tv_item1.setText(categoryItem.getCatname());
                        ll_item1.setVisibility(View.VISIBLE);
                        // The icon path is appended to the media host to form the image URL; slots
                        // 2 and 3 do the same.
                        GlideImageLoadUtils.displayImageNo(getContext(), "https://media.repair-app.example/" + categoryItem.getIcon(), im_item1);
                        break;

                    case 1:
                        ll_item2.setVisibility(View.VISIBLE);
                        tv_item2.setText(categoryItem.getCatname());
                        GlideImageLoadUtils.displayImageNo(getContext(), "https://media.repair-app.example/" + categoryItem.getIcon(), im_item2);
                        break;
                    case 2:
                        ll_item3.setVisibility(View.VISIBLE);
                        tv_item3.setText(categoryItem.getCatname());
                        GlideImageLoadUtils.displayImageNo(getContext(), "https://media.repair-app.example/" + categoryItem.getIcon(), im_item3);
                        break;
                }
            }
        }

        List<ImageItem> imarr = data.getImArr();
        if (!MethodUtil.isEmpty(imarr)){
            // A non-empty image list shows the strip, and the loop below then reveals each used
            // thumbnail.
            ll_im.setVisibility(View.VISIBLE);
        }else {
            ll_im.setVisibility(View.GONE);
        }
        // A recycled row shows only the thumbnails this order fills; the loop below shows them.
        im_arr_item1.setVisibility(View.GONE);
        im_arr_item2.setVisibility(View.GONE);
        im_arr_item3.setVisibility(View.GONE);
        im_arr_item4.setVisibility(View.GONE);
        // The loop condition checks for null itself, so a null list skips the loop; only indexes 0
        // to 3 have thumbnails, so six entries show four.
        for (int i = 0; imarr != null && i < imarr.size(); i++) {
            imageItem = imarr.get(i);
            // each thumbnail opens its own media
            final String url = imageItem.getUrl();

            // url is captured per pass because every listener runs after the loop ends, when
            // imageItem holds the last entry.
            switch (i) {
                case 0:
                    GlideImageLoadUtils.displayImageVideo(getContext(), "https://media.repair-app.example/" + imageItem.getUrl(), im_arr_item1, R.mipmap.ic_list);
                    im_arr_item1.setVisibility(View.VISIBLE);

                    im_arr_item1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getContext().startActivity(new Intent(getContext(), ImgVideoActivity.class).putExtra("url", url));
                        }
                    });
                    break;
                case 1:
                    GlideImageLoadUtils.displayImageVideo(getContext(), "https://media.repair-app.example/" + imageItem.getUrl(), im_arr_item2, R.mipmap.ic_list);
                    im_arr_item2.setVisibility(View.VISIBLE);

                    im_arr_item2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getContext().startActivity(new Intent(getContext(), ImgVideoActivity.class).putExtra("url", url));
                        }
                    });
                    break;
                case 2:

                    GlideImageLoadUtils.displayImageVideo(getContext(), "https://media.repair-app.example/" +imageItem.getUrl(), im_arr_item3, R.mipmap.ic_list);
                    im_arr_item3.setVisibility(View.VISIBLE);

                    im_arr_item3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getContext().startActivity(new Intent(getContext(), ImgVideoActivity.class).putExtra("url", url));
                        }
                    });
                    break;
                case 3:
                    GlideImageLoadUtils.displayImageVideo(getContext(), "https://media.repair-app.example/" +imageItem.getUrl(), im_arr_item4, R.mipmap.ic_list);
                    im_arr_item4.setVisibility(View.VISIBLE);
                    im_arr_item4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getContext().startActivity(new Intent(getContext(), ImgVideoActivity.class).putExtra("url", url));
                        }
                    });
                    break;
            }
        }
    }

}
