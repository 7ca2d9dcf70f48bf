/*
 * Checks the earnings screen after one paid order. It reads the overall and monthly totals, opens
 * the order row's settlement in OrderDetailActivity, and then switches the month through the date
 * label.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lormevan.repair.mvp.ui.activity.EarningsActivity;
import com.lormevan.repair.mvp.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class EarningsTest extends MineAreaTest {

    @Test
    public void showsEarningsByMonthAndOpensAnOrdersSettlement() {
        login();
        paidOrder();
        EarningsActivity a = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waiting for the single row ensures the earnings reply is bound; all the figures come
        // from the one 200.00 order.
        await(() -> count(list) == 1);
        assertEquals("¥200.00", text(a, R.id.tv_num));
        assertEquals("总单量：1", text(a, R.id.tv_total_order));
        assertEquals("本月单量 1 个", text(a, R.id.tv_month_order_num));
        assertEquals("本月收益  ¥200.00", text(a, R.id.tv_total_earning));
        assertEquals("订单号：R20231217001", text(row(list, 0), R.id.tv_type));

        click(row(list, 0));
        Intent settlement = awaitStarted();
        assertEquals(OrderDetailActivity.class.getName(), settlement.getComponent().getClassName());
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, settlement).setup().get();
        await(() -> text(d, R.id.tv_order_no).equals("R20231217001"));
        assertEquals("200.00", text(d, R.id.tv_money2));

        // Calendar.MONTH is zero-based, hence the +1. In January, add(-1) rolls back to December
        // of the previous year, so the values passed are that year and 11 + 1 = 12.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        click(a.findViewById(R.id.tv_date));
        pickMonth(a, last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        // The previous month has no orders, so the list empties and the monthly income reads 0.00.
        // tv_num keeps 200.00 because it is not tied to the chosen month.
        await(() -> count(list) == 0);
        assertEquals("本月收益  ¥0.00", text(a, R.id.tv_total_earning));
        assertEquals("¥200.00", text(a, R.id.tv_num));
    }
}
