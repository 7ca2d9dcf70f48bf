/*
 * Binds one order summary to a row from the item_home_no_image layout and wires its three actions.
 * Each setData call parses the order's location into the latLng field, fills the order number,
 * contact, visit time and earnings texts, and picks the button label from the order status. It
 * also sets new click listeners: the location icon opens a map navigation link built from latLng,
 * the phone icon posts a CallEvent with the order id on RxBus, and the copy text puts the order
 * number on the clipboard.
 */
package com.lormevan.repair.official.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.lormevan.repair.R;
import com.lormevan.repair.bean.CallEvent;
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.RxBus;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class HomeNoImageVHolder extends BaseViewHolder<HomeBean.OrderListBean> {
    private TextView tvorder, tv_usename, tv_monye,
            tv_time, tv_type_btn, tv_copy;
    private LatLng latLng;
    private ImageView iv_weizhi, iv_phone;
    public HomeNoImageVHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_no_image);
        tvorder = $(R.id.tv_order);
        tv_usename = $(R.id.tv_usename);
        tv_monye = $(R.id.tv_monye);
        tv_time = $(R.id.tv_time);
        tv_type_btn = $(R.id.tv_type_btn);
        iv_weizhi = $(R.id.iv_weizhi);
        iv_phone = $(R.id.iv_phone);
        tv_copy = $(R.id.tv_copy);
    }

    @Override
    public void setData(HomeBean.OrderListBean data) {
        // Cleared on every bind, so a recycled row never keeps the previous order's location.
        latLng = null;
        String location = data.getLocation();
        if (!MethodUtil.isEmpty(location)) {
            // location is "longitude,latitude"
            String lngLat[] = location.split(",");
            // With fewer than two parts latLng stays null, and any parts after the second are
            // ignored.
            if (lngLat.length >= 2) {

                // LatLng takes latitude first, so the two parts are swapped: "114.05,22.54" gives
                // latitude 22.54 and longitude 114.05; text that is not a number makes parseDouble
                // throw.
                latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            }
        }
        tvorder.setText("订单号：" + data.getOrder_sn());
        tv_usename.setText("联系人：" + data.getName());
        tv_time.setText("上门时间：" + data.getPlanon_time());
        tv_monye.setText("收益：￥" + data.getMoney());
        // Status "25" labels the button to finish the order and every other status labels it to
        // view details; the status must not be null, since equals is called on it.
        if (data.getOrd_status().equals("25")) {
            tv_type_btn.setText("完成订单");
        } else {
            tv_type_btn.setText("查看详情");
        }

        // Each bind replaces this listener, and the click reads latLng only when it runs, so it
        // always uses the order bound last.
        iv_weizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order without a usable location has nowhere to navigate to.
                if (latLng == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                // The target is longitude first, then latitude, then an empty name segment.
                Uri content_url = Uri.parse("http://uri.amap.com/navigation?to=" + latLng.longitude + "," + latLng.latitude + "," + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

                intent.setData(content_url);
                getContext().startActivity(intent);
            }
        });
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always empty; only the order id identifies the order to
                // whoever subscribes to CallEvent on RxBus.
                CallEvent event = new CallEvent("", data.getId());

                RxBus.getDefault().post(event);
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", data.getOrder_sn());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功！");
            }
        });
    }
}
