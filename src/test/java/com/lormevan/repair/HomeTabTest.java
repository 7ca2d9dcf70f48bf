/*
 * Robolectric tests of the home tab's index fragment, each run against the local test server. They
 * cover the order list filtered by status tabs, paging by load-more and pull-to-refresh, order
 * cards and their option buttons, the message strip, and the on-duty checkbox that sends a
 * location fix. A test first logs in and sets up server-side state with blocking repository calls.
 * openHomeTab() then starts the home activity, switches to the home tab and keeps the fragment's
 * root view in index, and orders(), strip() and the row helpers read the two lists from that view.
 * Lists and toasts arrive asynchronously, so checks go through await or awaitToast, which poll
 * until the condition holds.
 */
package com.lormevan.repair;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lormevan.repair.mvp.ui.fragment.IndexFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends TabTest {

    /**
     * Root view of the index fragment; it stays null until openHomeTab() runs, so orders() and
     * strip() are only usable after it.
     */
    private View index;

    private void openHomeTab() {
        startHome();
        // The click goes to the home activity that startHome() has just started; the fragment's
        // view exists only once its tab has been selected.
        click(home.findViewById(R.id.tab_home));
        index = fragment(IndexFragment.class).getView();
    }

    private RecyclerView orders() {
        return index.findViewById(R.id.order_recyclerview);
    }

    private RecyclerView strip() {
        return index.findViewById(R.id.msg_recyclerview);
    }

    private String status(String orderId) {
        // Reads the order's status from the server through the repository, so a test can check
        // what a tap changed on the server rather than on screen.
        return repository().getOrderBaseDetail(orderId).blockingFirst().getData().getOrder().getOrd_status();
    }

    @Test
    public void myOrdersFollowTheStatusTab() {
        login();
        // blockingFirst waits for each take to answer before the screen opens, so the first list
        // load already includes both orders.
        repository().getOrder("5001").blockingFirst();
        repository().getOrder("5002").blockingFirst();
        openHomeTab();
        await(() -> texts(orders(), R.id.tv_order_no).size() == 2);
        TabLayout tabs = index.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select(); // 待上门: nothing of mine waits for a visit yet
        await(() -> texts(orders(), R.id.tv_order_no).isEmpty());
    }

    @Test
    public void loadMoreAppendsAndPullToRefreshStartsAgain() throws Exception {
        TwinklingRefreshLayout pull = twoPagesLoaded();
        // A third page has nothing left, so load-more shows the no-more toast and keeps the three
        // rows already shown.
        pull.startLoadMore();
        awaitToast("没有更多订单啦，赶紧去接单");
        assertEquals(3, texts(orders(), R.id.tv_order_no).size());
        // Refresh goes back to page one: 2 rows, not the 3 already shown plus another page.
        pull.startRefresh();
        await(() -> texts(orders(), R.id.tv_order_no).size() == 2);
    }

    /** Three orders of mine on pages of two, both pages loaded on 全部. */
    private TwinklingRefreshLayout twoPagesLoaded() throws Exception {
        // Rewrites the server's start data before login so that a page holds 2 orders; the three
        // orders then split as 2 on page one and 1 on page two.
        serveStartDataWith("\"page_size\": 10", "\"page_size\": 2");
        login();
        for (String id : asList("5001", "5002", "5005")) repository().getOrder(id).blockingFirst();
        openHomeTab();
        await(() -> texts(orders(), R.id.tv_order_no).size() == 2);
        TwinklingRefreshLayout pull = index.findViewById(R.id.swipeRefreshLayout);
        pull.startLoadMore();
        // Load-more appends page two's single order: 2 + 1 = 3 rows.
        await(() -> texts(orders(), R.id.tv_order_no).size() == 3);
        return pull;
    }

    @Test
    public void aStatusTabAfterLoadMoreStartsAtItsFirstPage() throws Exception {
        twoPagesLoaded();
        ((TabLayout) index.findViewById(R.id.tabLayout)).getTabAt(2).select(); // 待上门: none
        await(() -> texts(orders(), R.id.tv_order_no).isEmpty());
    }

    @Test
    public void comingBackToTheTabAfterLoadMoreShowsTheFirstPageOnce() throws Exception {
        twoPagesLoaded();
        // Leaving for the Mine tab and coming back reloads the list: exactly 2 rows, neither the 3
        // loaded before nor the first page appended twice.
        click(home.findViewById(R.id.tab_mine));
        click(home.findViewById(R.id.tab_home));
        await(() -> texts(orders(), R.id.tv_order_no).size() == 2);
    }

    @Test
    public void aCardShowsOnlyTheCategorySlotsOfItsOrder() {
        login();
        repository().getOrder("5001").blockingFirst();
        MyOrderDetailTest.advance(repository(), server, "5002", 1, 6); // 水管 + 电路, quoted: 待上门
        // Quotes 5002 in two categories (catid 2 at 100 and catid 3 at 30, total 130), so its card
        // needs a second category slot.
        repository().submit("[{\"catid\":\"2\",\"price\":\"100\"},{\"catid\":\"3\",\"price\":\"30\"}]", "5002", "130").blockingFirst();
        openHomeTab();
        await(() -> texts(orders(), R.id.tv_order_no).size() == 2);
        // The first card on the all tab has its second slot showing, as order 5002 with its two
        // categories does.
        assertEquals(View.VISIBLE, row(orders(), 0).findViewById(R.id.ll_item2).getVisibility());
        ((TabLayout) index.findViewById(R.id.tabLayout)).getTabAt(1).select(); // 已接单: 5001 alone
        await(() -> texts(orders(), R.id.tv_order_no).size() == 1);
        // 5001 has no quote, so its card keeps the second slot hidden.
        assertNotEquals(View.VISIBLE, row(orders(), 0).findViewById(R.id.ll_item2).getVisibility());
    }

    @Test
    public void messageStripOpensChatsAndTheMessageList() {
        login();
        openHomeTab();
        // The strip holds one contact followed by the more entry that closes the list.
        await(() -> texts(strip(), R.id.tv_name).equals(asList("李女士", "更多")));
        assertEquals(View.VISIBLE, row(strip(), 0).findViewById(R.id.im_red).getVisibility()); // unread
        assertEquals(View.GONE, row(strip(), 1).findViewById(R.id.im_red).getVisibility());
        click(row(strip(), 0));
        Intent chat = awaitStarted();
        // The regex drops everything up to the last dot, so only the simple class name is
        // compared, whatever the package.
        assertEquals("ChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("李女士", chat.getStringExtra("name"));
        assertEquals("2001", chat.getStringExtra("uid"));
        click(row(strip(), 1));
        assertEquals("MessageListActivity", awaitStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void goingOnDutySendsOneLocationFix() {
        login();
        grantLocation();
        fix(24.72318, 118.15271, "厦门"); // at order 5005 in 同安
        openHomeTab();
        CheckBox duty = index.findViewById(R.id.checkbox);
        // The duty tap is made only after the strip has loaded, that is, once the fragment's first
        // requests have answered.
        await(() -> !texts(strip(), R.id.tv_name).isEmpty());
        assertFalse(duty.isChecked());
        click(duty);
        awaitToast("工作状态开启！");
        assertTrue(duty.isChecked());
        // The on-duty state is read back from the server, not from the checkbox.
        assertTrue(repository().getData(1, "1").blockingFirst().getData().isWork());
        // the technician's place is now the fix: the nearest open order is the one in 同安
        assertEquals("5005", repository().getOrderList(1, -1, null).blockingFirst().getData().get(0).getId());
    }

    @Test
    public void aSecondDutyTapBeforeTheFirstAnswerIsAnsweredToo() {
        login();
        grantLocation();
        fix(24.72318, 118.15271, "厦门");
        openHomeTab();
        CheckBox duty = index.findViewById(R.id.checkbox);
        await(() -> !texts(strip(), R.id.tv_name).isEmpty());
        click(duty);
        // Two taps in a row: each one must get its own answer, first the on toast and then the off
        // toast.
        click(duty);
        await(() -> ShadowToast.showedToast("工作状态开启！") && ShadowToast.showedToast("工作状态关闭！"));
    }

    @Test
    public void contactingTheCustomerDialsThePrivateNumber() {
        login();
        grantLocation();
        grant(Manifest.permission.CALL_PHONE);
        repository().getOrder("5001").blockingFirst();
        openHomeTab();
        // A single card, whose option button offers to contact the customer.
        await(() -> texts(orders(), R.id.tv_option).equals(asList("联系用户")));
        click(row(orders(), 0).findViewById(R.id.tv_option));
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent opens the dialer with the customer's number (ACTION_DIAL) and does not call
        // directly; contacting also moves the order to status 6 on the server.
        assertEquals("tel:13900000001", dial.getDataString());
        assertEquals("6", status("5001"));
    }

    @Test
    public void contactShowsTheRefusalsItMeets() {
        login();
        grantLocation();
        repository().getOrder("5001").blockingFirst();
        openHomeTab();
        await(() -> texts(orders(), R.id.tv_option).equals(asList("联系用户")));
        click(row(orders(), 0).findViewById(R.id.tv_option));
        // Waits until the call permission has been asked for, so that the denial answers that
        // request.
        await(() -> shadowOf(home).getLastRequestedPermission() != null);
        denyAsked(); // the call permission
        awaitToast("授权失败");
        // the customer was contacted before the call was refused; the card still offers it
        click(row(orders(), 0).findViewById(R.id.tv_option));
        // The second tap reaches the server, which refuses an order already at status 6, and its
        // message is shown as a toast.
        awaitToast("订单当前状态为6，不能执行此操作");
        // Drains every started intent and checks that none of them is a dial.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_DIAL, i.getAction());
    }

    @Test
    public void aCustomerWithoutANumberIsNotCalled() throws Exception {
        // The match on the following location text blanks only the mobile of the customer whose
        // entry continues that way: order 5001's customer, whose number test
        // contactingTheCustomerDialsThePrivateNumber dials.
        serveStartDataWith("\"mobile\": \"13900000001\", \"location\": \"118.096435", "\"mobile\": \"\", \"location\": \"118.096435");
        login();
        grantLocation();
        grant(Manifest.permission.CALL_PHONE);
        repository().getOrder("5001").blockingFirst();
        openHomeTab();
        await(() -> texts(orders(), R.id.tv_option).equals(asList("联系用户")));
        click(row(orders(), 0).findViewById(R.id.tv_option));
        awaitToast("用户号码为空");
        // Nothing is started at all, neither a dial nor any other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCardOpensItsOrderDetail() {
        login();
        repository().getOrder("5001").blockingFirst();
        repository().getOrder("5002").blockingFirst();
        repository().contact("5002").blockingFirst();
        openHomeTab();
        // Contacting 5002 moves it to the quote step, so the list shows 5002's card first and then
        // 5001's.
        await(() -> texts(orders(), R.id.tv_option).equals(asList("提交预报价", "联系用户")));
        // A tap on the card body (row 1, order 5001) opens its detail and passes the customer's
        // uid along.
        click(row(orders(), 1));
        Intent card = awaitStarted();
        assertEquals("MyOrderDetailActivity 5001", detail(card));
        assertEquals("2001", card.getStringExtra("uid"));
        click(row(orders(), 0).findViewById(R.id.tv_option));
        // On 5002's card the option button also leads to the order detail screen.
        assertEquals("MyOrderDetailActivity 5002", detail(awaitStarted()));
    }
}
