/*
 * Checks the list of the user's orders by status, with the first tab chosen through the "status"
 * extra. An order taken on the server appears under the chosen tab and again under tab 0,
 * disappears under tab 2, and opens the detail screen with its id when tapped. A stopped server is
 * reported in a toast.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.lormevan.repair.mvp.ui.activity.MyOrderDetailActivity;
import com.lormevan.repair.mvp.ui.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderListTest extends MineAreaTest {

    private OrderListActivity open(int status) {
        // The status extra decides which tab is selected when the screen opens.
        return Robolectric.buildActivity(OrderListActivity.class, new Intent(app, OrderListActivity.class).putExtra("status", status)).setup().get();
    }

    @Test
    public void listsMyOrdersOfTheChosenStatusAndOpensOne() {
        login();
        // Takes order 5002 first, so it shows up among the user's orders.
        ok(repository().getOrder("5002"));
        OrderListActivity a = open(1);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        RecyclerView list = a.findViewById(R.id.rv_list);
        assertEquals("待确认", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        await(() -> count(list) == 1);
        assertEquals("订单号：R20231217002", text(row(list, 0), R.id.tv_order_no));

        // Each tab change loads that tab's list again, which is why every switch waits for the
        // count.
        tabs.getTabAt(2).select();
        await(() -> count(list) == 0);
        tabs.getTabAt(0).select();
        await(() -> count(list) == 1);

        click(row(list, 0));
        Intent detail = awaitStarted();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5002", detail.getStringExtra("orderid"));
    }

    @Test
    public void failedRequestIsShown() {
        login();
        server.stop();
        // Stopping the server before the screen opens makes the first list request fail.
        open(0);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
    }
}
