/*
 * Binds one order summary into the item_history row. The constructor looks up the two text views
 * once, and setData shows the order number after a fixed label and the time as given.
 */
package com.lormevan.repair.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.bean.OrderSummaryItem;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;

public class HistoryVHolder extends BaseViewHolder<OrderSummaryItem> {
    private TextView tv_order_num;
    private TextView tv_order_time;

    public HistoryVHolder(ViewGroup parent) {
        super(parent, R.layout.item_history);
        tv_order_num=$(R.id.tv_order_num);
       tv_order_time = $(R.id.tv_order_time);

    }

    @Override
    public void setData(OrderSummaryItem data) {
        tv_order_num.setText("订单号："+data.getOrder_sn());
        tv_order_time.setText(data.getTime());
    }
}
