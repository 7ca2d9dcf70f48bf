/*
 * Checks the finished order history for a month, using the helpers of MineAreaTest. With one paid
 * order the current month lists that order and tapping it opens its detail. Picking the previous
 * month clears the list while the total finished count stays the same. A stopped server is
 * reported in a toast.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lormevan.repair.mvp.ui.activity.MyOrderDetailActivity;
import com.lormevan.repair.mvp.ui.activity.OrderHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class OrderHistoryTest extends MineAreaTest {

    @Test
    public void showsThisMonthsFinishedOrdersAndOtherMonthsOnPick() {
        login();
        paidOrder();
        OrderHistoryActivity a = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The list loads on its own, so the test waits for the single row.
        await(() -> count(list) == 1);
        assertEquals("完成单量：1", text(a, R.id.tv_num));
        assertEquals("单量  1", text(a, R.id.tv_tips));
        assertEquals("李女士", text(row(list, 0), R.id.tv_name));
        assertEquals("订单号：R20231217001", text(row(list, 0), R.id.tv_type));
        assertEquals("+200.00", text(row(list, 0), R.id.tv_num));

        click(row(list, 0));
        Intent detail = awaitStarted();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("orderid"));

        Calendar last = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1 wherever the month is shown or picked.
        last.add(Calendar.MONTH, -1);
        click(a.findViewById(R.id.tv_date));
        pickMonth(a, last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        await(() -> count(list) == 0);
        // The heading is the year and the month padded to two digits.
        assertEquals(String.format("%d年%02d月", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1), text(a, R.id.tv_date));
        assertEquals("单量  0", text(a, R.id.tv_tips));
        // The total finished count does not follow the picked month.
        assertEquals("完成单量：1", text(a, R.id.tv_num));
    }

    @Test
    public void failedRequestIsShown() {
        login();
        server.stop();
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        // The toast carries the connection error, which names the server's port.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
    }
}
