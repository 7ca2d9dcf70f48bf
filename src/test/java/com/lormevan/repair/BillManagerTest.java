/*
 * Exercises the bill screen, its frozen-amount drill-down and the withdrawal screen against the
 * local stub server. Each test first logs in through AppTest.login so that requests carry a
 * session. paidOrder is called where settled income must exist. Replies arrive on the network
 * thread, so every check waits with await on a row count, a text or a toast. Clicks go through
 * AppTest.click, which drains the main looper before the next step.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lormevan.repair.mvp.ui.activity.BillManagerActivity;
import com.lormevan.repair.mvp.ui.activity.GuaranteeMoneyActivity;
import com.lormevan.repair.mvp.ui.activity.OrderDetailActivity;
import com.lormevan.repair.mvp.ui.activity.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BillManagerTest extends MineAreaTest {

    @Test
    public void billShowsBalanceIncomeAndFrozenAmounts() {
        login();
        paidOrder();
        BillManagerActivity a = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waiting for both rows ensures the bill reply is bound before the header amounts are
        // read. The balance is 500.00. The frozen 200.00 is the sum of the two income rows, 20.00
        // warranty plus 180.00 commission. Total income is also 200.00, and the withdrawn amount
        // is 0.00.
        await(() -> count(list) == 2);
        assertEquals("￥500.00", text(a, R.id.tv_prices));
        assertEquals("200.00", text(a, R.id.tv_frozen_num));
        assertEquals("200.00", text(a, R.id.tv_total_income));
        assertEquals("0.00", text(a, R.id.tv_Withdrawal_num));
        assertEquals("收入：质保金", text(row(list, 0), R.id.tv_type));
        assertEquals("+20.00", text(row(list, 0), R.id.tv_num));
        assertEquals("收入：佣金", text(row(list, 1), R.id.tv_type));
        assertEquals("+180.00", text(row(list, 1), R.id.tv_num));
    }

    @Test
    public void frozenAmountsByKindOpenTheOrdersSettlement() {
        login();
        paidOrder();
        BillManagerActivity bill = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
        // The frozen block opens GuaranteeMoneyActivity, whose totals split the same 200.00 into
        // 180.00 commission and 20.00 warranty.
        click(bill.findViewById(R.id.ll_frozen));
        Intent next = awaitStarted();
        assertEquals(GuaranteeMoneyActivity.class.getName(), next.getComponent().getClassName());
        GuaranteeMoneyActivity a = Robolectric.buildActivity(GuaranteeMoneyActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> count(list) == 2);
        assertEquals("200.00", text(a, R.id.tv_num));
        assertEquals("总冻结佣金：180.00", text(a, R.id.tv_total_tixian));
        assertEquals("总冻结质保金：20.00", text(a, R.id.tv_total_earns));

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 narrows the list to the single commission row.
        await(() -> count(list) == 1);
        assertEquals("佣金：¥180.00", text(row(list, 0), R.id.tv_num));
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Both filtered tabs hold one row, so the wait checks the text: a count check could pass
        // while the previous tab's row is still shown.
        await(() -> text(row(list, 0), R.id.tv_num).equals("质保金：¥20.00"));

        // The warranty row opens OrderDetailActivity on the order that produced it, recognised by
        // its order number.
        click(row(list, 0));
        Intent settlement = awaitStarted();
        assertEquals(OrderDetailActivity.class.getName(), settlement.getComponent().getClassName());
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, settlement).setup().get();
        await(() -> text(d, R.id.tv_order_no).equals("R20231217001"));
    }

    @Test
    public void withdrawalTakesMoneyFromTheBalance() {
        login();
        // The controller is kept, not just the activity, so the bill screen can be paused and
        // resumed after the withdrawal to show fresh data.
        ActivityController<BillManagerActivity> bill = Robolectric.buildActivity(BillManagerActivity.class).setup();
        click(bill.get().findViewById(R.id.tv_withdrawal));
        Intent next = awaitStarted();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        await(() -> text(a, R.id.tv_wechat_account).equals("微信（zhang_jg）"));
        ((EditText) a.findViewById(R.id.et_amount)).setText("120.5");
        click(a.findViewById(R.id.btn_submit));
        awaitToast("提现成功！");
        assertTrue(a.isFinishing());

        // Pausing first lets resume run again on the already started controller; the updated
        // amounts are expected only after it.
        bill.pause().resume();
        RecyclerView list = bill.get().findViewById(R.id.rv_list);
        await(() -> count(list) == 1);
        assertEquals("￥379.50", text(bill.get(), R.id.tv_prices));
        assertEquals("120.50", text(bill.get(), R.id.tv_Withdrawal_num));
        assertEquals("提现", text(row(list, 0), R.id.tv_type));
        assertEquals("-120.50", text(row(list, 0), R.id.tv_num));
    }

    @Test
    public void withdrawalChecksTheAmountAndShowsTheServersRefusal() {
        login();
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        EditText money = a.findViewById(R.id.et_amount);
        // "12元" is not a plain number and is refused with a format message. "600" parses but
        // exceeds the 500.00 balance and is refused with a message naming that balance.
        money.setText("12元");
        click(a.findViewById(R.id.btn_submit));
        awaitToast("请输入正确数值");
        money.setText("600");
        click(a.findViewById(R.id.btn_submit));
        awaitToast("提现金额不能大于可提现余额500.00");
        assertFalse(a.isFinishing());
        // Reading the balance straight from the repository shows that the refused request moved no
        // money.
        assertEquals("500.00", repository().getBills("1").blockingFirst().getData().getBalance() + "");
    }

    @Test
    public void failedBillRequestIsShown() {
        login();
        // The server is stopped after login, so the session exists but the bill request fails; the
        // toast is expected to name the port.
        server.stop();
        Robolectric.buildActivity(BillManagerActivity.class).setup();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
    }
}
