/*
 * Checks the settlement screen for an order, which is opened by order number and uses the shared
 * helpers from MyOrderDetailTest. A paid order shows its amounts, its bill rows, a cash-out date
 * seven days from today, copies its number to the clipboard and opens the order detail by id. An
 * order that has not been paid only shows a toast.
 */
package com.lormevan.repair;

import static com.lormevan.repair.MyOrderDetailTest.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.lormevan.repair.mvp.ui.activity.MyOrderDetailActivity;
import com.lormevan.repair.mvp.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The settlement screen: OrderDetailActivity. */
public class OrderDetailTest extends AppTest {

    OrderDetailActivity open(String id) {
        // This screen takes the order number in the "id" extra, where the detail screen takes the
        // order id in "orderid".
        Intent i = new Intent(app, OrderDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
    }

    @Test
    public void paidOrderShowsItsBillCopiesItsNumberAndOpensTheOrder() {
        login();
        advance(repository(), server, "5001", 1, 40);
        OrderDetailActivity a = open("R20231217001");
        await(() -> "R20231217001".equals(label(a, R.id.tv_order_no)));
        assertEquals("180.00", label(a, R.id.tv_money2));
        assertEquals("18.00", label(a, R.id.tv_money1));
        // 180 - 18 = 162.
        assertEquals("162.00", label(a, R.id.tv_commission));
        assertEquals("2023-12-17 08:30", label(a, R.id.tv_date));
        // Seven days from now in milliseconds, using long arithmetic.
        String week = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L));
        assertEquals("可提现时间：" + week, label(a, R.id.tv_cash_time));
        assertEquals("空调", rowText(list(a, R.id.recyclerView_category_baojia), 0, R.id.tv_item));
        assertEquals("¥150", rowText(list(a, R.id.recyclerView_category_baojia), 0, R.id.tv_price));
        assertEquals("上门费", rowText(list(a, R.id.recyclerView_extra), 0, R.id.tv_title));

        click(a.findViewById(R.id.tv_copy));
        awaitToast("复制成功");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("R20231217001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(a.findViewById(R.id.rl_detail));
        Intent order = awaitStarted();
        assertEquals(MyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The settlement screen opens the detail with the order's id, not its number.
        assertEquals("5001", order.getStringExtra("orderid"));
    }

    @Test
    public void unpaidOrderHasNoBill() {
        login();
        // Stops at 30, so the order is finished but not yet paid.
        advance(repository(), server, "5001", 1, 30);
        open("R20231217001");
        awaitToast("订单尚未结算");
    }
}
