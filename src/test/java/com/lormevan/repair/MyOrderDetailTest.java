/*
 * Drives the order detail screen through each order status against a stub server. A test first
 * moves an order forward on the server by replaying the app's repository calls in workflow order.
 * It then opens the detail activity with Robolectric, waits until the fragment for that status has
 * a view, and reads or taps views inside it. Label lookups skip list subtrees, so a screen field
 * is never confused with a row field that has the same id. Results of child activities are handed
 * back by hand through the shadow activity. Most tests call login() before anything else.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.imnjh.imagepicker.PhotoPickerActivity;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.OrderDetail;
import com.lormevan.repair.mvp.ui.activity.ChatActivity;
import com.lormevan.repair.mvp.ui.activity.ExtraCostActivity;
import com.lormevan.repair.mvp.ui.activity.LastPickBaojiaActivity;
import com.lormevan.repair.mvp.ui.activity.MyOrderDetailActivity;
import com.lormevan.repair.mvp.ui.fragment.*;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** The order detail workflow: MyOrderDetailActivity and the fragment of each order status. */
public class MyOrderDetailTest extends AppTest {
    /** One category row (catid 1, 空调加氟 150) and one extra (上门费 30 x 1): 180 in all. */
    static final String QUOTE = "[{\"subjoin\":\"0\",\"catid\":\"1\",\"price\":\"150\",\"qty\":\"1\",\"detail\":"
            + "\"[{\\\"goods_id\\\":\\\"101\\\",\\\"title\\\":\\\"空调加氟\\\",\\\"num\\\":1,\\\"price\\\":\\\"150\\\"}]\"},"
            + "{\"subjoin\":\"1\",\"goods_id\":\"901\",\"qty\":\"1\"}]";
    /**
     * One photo entry, passed as each of the three photo groups when advance finishes an order.
     */
    static final String PHOTOS = "[{\"url\":\"{base}/uploads/a.png\"}]";

    /** Moves a one-category (catid 1) order from status from to status to through the server with the app's repository. */
    static void advance(CommonRepository r, StubServer server, String id, int from, int to) {
        // Statuses in the order the workflow reaches them; each pass runs the call that produces
        // status s. For example, from 6 to 20 skips 5 and 6 (s <= from), runs the quote at 15 and
        // the arrival at 20, and skips 25 and up (s > to).
        for (int s : new int[]{5, 6, 15, 20, 25, 30, 40, 50}) {
            if (s <= from || s > to) continue;
            // blockingFirst waits for the first response, so each step is done before the next one
            // starts, and assertTrue stops the test at the first step the server rejects.
            if (s == 5) assertTrue(r.getOrder(id).blockingFirst().isSuccess());
            if (s == 6) assertTrue(r.contact(id).blockingFirst().isSuccess());
            if (s == 15) assertTrue(r.submit(QUOTE, id, "180").blockingFirst().isSuccess());
            if (s == 20) assertTrue(r.arrive(id).blockingFirst().isSuccess());
            // Same quote and total as the pre-quote, now sent with a start date and a number of
            // days, which is what lifts the order to 25.
            if (s == 25) assertTrue(r.submit(QUOTE, id, "180", "2030-05-01", "2").blockingFirst().isSuccess());
            if (s == 30) assertTrue(r.finishOrder(id, PHOTOS, PHOTOS, PHOTOS).blockingFirst().isSuccess());
            // Payment is made directly on the stub server, not through the repository.
            if (s == 40) server.pay(id);
            if (s == 50) assertTrue(r.submitCommetn(id, "很好", "{\"starNum\":4,\"label\":[\"准时\"]}", "0").blockingFirst().isSuccess());
        }
    }

    /**
     * Always starts at status 1, so it replays every step up to status; it is meant for an order
     * that has not been moved yet in this test.
     */
    void toStatus(String id, int status) {
        advance(repository(), server, id, 1, status);
    }

    OrderDetail serverOrder(String id) {
        return repository().getOrderDetail(id).blockingFirst().getData().getOrder();
    }

    /**
     * setup() runs the activity through create, start and resume; the order id travels in the
     * "orderid" extra.
     */
    MyOrderDetailActivity open(String orderId) {
        Intent i = new Intent(app, MyOrderDetailActivity.class).putExtra("orderid", orderId);
        return Robolectric.buildActivity(MyOrderDetailActivity.class, i).setup().get();
    }

    /**
     * The fragment currently in the rl_content container, or null when none has been added.
     */
    static Fragment shown(MyOrderDetailActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.rl_content);
    }

    static MyOrderDetailActivity await(MyOrderDetailActivity a, Class<? extends Fragment> fragment) {
        // Waits for the view as well as the class, because the lookups that follow search inside
        // the fragment's view.
        await(() -> fragment.isInstance(shown(a)) && shown(a).getView() != null);
        return a;
    }

    /** The screen's own view with this id, not one inside a list row. */
    static View own(View v, int id) {
        // Depth-first search in child order; the first match wins.
        if (v.getId() == id) return v;
        // RecyclerView subtrees are not entered, so a row using the same id (tv_name, tv_price and
        // so on) is never returned.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    static String label(Activity a, int id) {
        // Throws if nothing on the screen has the id or if the view found is not a TextView.
        return ((TextView) own(a.getWindow().getDecorView(), id)).getText().toString();
    }

    static View row(RecyclerView rv, int position) {
        // A holder exists only once the adapter has bound and laid out that position, so the wait
        // keeps the next line from getting null.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    ShadowActivity.IntentForResult awaitForResult(Activity a) {
        // getNextStartedActivityForResult removes the entry it returns, so the array keeps the
        // value seen by the same poll that found it non-null.
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        await(() -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return r[0];
    }

    Intent awaitDial() {
        Intent i = awaitStarted();
        // The app must open the dialer with the number, not place the call itself.
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        return i;
    }

    File photo(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        f.deleteOnExit();
        // Writes the fixed Base64 bytes so the picked file has content for the upload.
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        return f;
    }

    /** Taps a photo group's add slot and hands back the picked file as the image picker does. */
    void pick(MyOrderDetailActivity a, int group, File file) {
        // The add slot is the group's last item, at getItemCount() - 1.
        click(row(list(a, group), list(a, group).getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult picker = awaitForResult(a);
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Hands the path back as a one-item list under the picker's selection key, the way the
        // picker returns its result.
        Intent data = new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(file.getPath())));
        // Robolectric does not return results between activities by itself, so the OK result is
        // delivered to the detail activity directly.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    // ---- status 0/1 ------------------------------------------------------------------------------

    @Test
    public void grabFromDetailMovesOrderToContact() {
        login();
        MyOrderDetailActivity a = await(open("5001"), Fragment1.class);
        assertEquals("李女士", label(a, R.id.tv_name));
        assertEquals("厦门市思明区莲前西路2号", label(a, R.id.tv_address));
        // At status 1 this button takes the order; the screen then reloads into the status 5
        // fragment.
        click(a.findViewById(R.id.btn_submit));
        await(a, Fragment5.class);
        assertEquals("订单号：R20231217001", label(a, R.id.tv_order_no));
        assertEquals("5", serverOrder("5001").getOrd_status());
    }

    @Test
    public void unknownOrderShowsTheServerTextAndNoFragment() {
        login();
        MyOrderDetailActivity a = open("9999");
        // The server's refusal text is shown as a toast, and no status fragment is ever added.
        awaitToast("订单不存在");
        assertNull(shown(a));
    }

    @Test
    public void callingBeforeGrabShowsServerRefusalAndChatOpensWithCustomer() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MyOrderDetailActivity a = await(open("5001"), Fragment1.class);
        // The call is refused until the order has been taken, while chat opens with the customer's
        // name and uid anyway.
        click(a.findViewById(R.id.im_call));
        awaitToast("这不是您的订单，请先接单");
        click(a.findViewById(R.id.im_msg));
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("李女士", chat.getStringExtra("name"));
        assertEquals("2001", chat.getStringExtra("uid"));
    }

    @Test
    public void everyTakenOrderFragmentDialsThePrivateNumberAndOpensChat() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Object[][] steps = {{5, Fragment5.class}, {6, Fragment6.class}, {15, Fragment15.class}, {20, Fragment20.class},
                {25, Fragment25.class}, {30, Fragment30.class}, {40, Fragment40.class}};
        // at keeps the status already reached, so each advance runs only the new steps; the second
        // pass, for example, goes from 5 to 6 and runs only contact.
        int at = 1;
        for (Object[] step : steps) {
            advance(repository(), server, "5001", at, (Integer) step[0]);
            at = (Integer) step[0];
            @SuppressWarnings("unchecked")
            MyOrderDetailActivity a = await(open("5001"), (Class<? extends Fragment>) step[1]);
            click(a.findViewById(R.id.im_call));
            // The fragment class is put in the failure message to show which status screen broke.
            assertEquals(step[1] + " dials", "tel:13900000001", awaitDial().getDataString());
            while (shadowOf(app).getNextStartedActivity() != null) ; // Fragment5 also reloads
            click(a.findViewById(R.id.im_msg));
            assertEquals(step[1] + " chats", "2001", awaitStarted().getStringExtra("uid"));
        }
    }

    /** Item counts of the lists in a view (-1 for one without an adapter), once they stay the same for 20 turns. */
    static List<Integer> settledListCounts(Fragment f) {
        // Adds one snapshot of the counts on every poll.
        List<List<Integer>> seen = new ArrayList<>();
        await(() -> {
            seen.add(listCounts(f.getView(), new ArrayList<>()));
            // Settled once the newest snapshot equals the one 20 polls earlier; more than 20
            // entries are needed so that index size - 21 exists (with 21 entries it compares index
            // 20 to index 0).
            return seen.size() > 20 && seen.get(seen.size() - 1).equals(seen.get(seen.size() - 21));
        });
        return seen.get(seen.size() - 1);
    }

    static List<Integer> listCounts(View v, List<Integer> out) {
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
            // -1 tells a list without an adapter apart from an empty one.
            out.add(adapter == null ? -1 : adapter.getItemCount());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listCounts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void aStatusScreenWhoseViewIsRebuiltShowsItsListsOnce() {
        login();
        Object[][] steps = {{6, Fragment6.class}, {20, Fragment20.class}, {25, Fragment25.class}, {30, Fragment30.class},
                {40, Fragment40.class}};
        int at = 1;
        for (Object[] step : steps) {
            advance(repository(), server, "5001", at, (Integer) step[0]);
            at = (Integer) step[0];
            @SuppressWarnings("unchecked")
            Fragment f = shown(await(open("5001"), (Class<? extends Fragment>) step[1]));
            List<Integer> lists = settledListCounts(f);
            // as on a return from the back stack: the fragment stays, its view is made again
            f.getFragmentManager().beginTransaction().detach(f).commitNow();
            f.getFragmentManager().beginTransaction().attach(f).commitNow();
            assertEquals(step[1] + " " + lists, lists, settledListCounts(f));
        }
    }

    // ---- status 5 --------------------------------------------------------------------------------

    @Test
    public void contactingTheUserDialsAndMovesOrderToPreQuote() {
        login();
        toStatus("5001", 5);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MyOrderDetailActivity a = await(open("5001"), Fragment5.class);
        click(a.findViewById(R.id.btn_submit));
        // The dial intent is checked first; the move to Fragment6 follows it.
        assertEquals("tel:13900000001", awaitDial().getDataString());
        await(a, Fragment6.class);
        assertEquals("6", serverOrder("5001").getOrd_status());
    }

    @Test
    public void groupMemberTapSwitchesToThatMembersOrder() {
        login();
        toStatus("5003", 5); // takes the whole group: 5003 and 5004
        MyOrderDetailActivity a = await(open("5003"), Fragment5.class);
        // Two of the group's three places are filled.
        assertEquals("拼单人数2/3", label(a, R.id.tv_pin_count));
        RecyclerView users = list(a, R.id.recyclerView_users);
        assertEquals("林女士", rowText(users, 1, R.id.tv_name));
        click(row(users, 1));
        // Tapping the second member reloads the same screen with that member's order, so the wait
        // is on the order number text.
        await(() -> label(a, R.id.tv_order_no).equals("订单号：R20231217004"));
        assertEquals("林女士", label(a, R.id.tv_name));
    }

    // ---- status 6 --------------------------------------------------------------------------------

    @Test
    public void preQuoteWithPickedItemsAndExtrasIsSubmitted() {
        login();
        toStatus("5001", 6);
        MyOrderDetailActivity a = await(open("5001"), Fragment6.class);
        RecyclerView cats = list(a, R.id.recyclerView_category_baojia);
        assertEquals("空调", rowText(cats, 0, R.id.tv_item));

        // A category row opens LastPickBaojiaActivity; pick 空调清洗 (80) there, quantity 2.
        click(row(cats, 0));
        ShadowActivity.IntentForResult toPick = awaitForResult(a);
        // The picker screen is built from the very intent the detail screen sent, so it sees the
        // same extras.
        LastPickBaojiaActivity pick = Robolectric.buildActivity(LastPickBaojiaActivity.class, toPick.intent).setup().get();
        click(pick.findViewById(R.id.btn_add));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog options = ShadowDialog.getLatestDialog();
        RecyclerView optionList = (RecyclerView) options.findViewById(R.id.recyclerView_options);
        // Position 1 in the options list is the item at 80.
        click(row(optionList, 1));
        click(options.findViewById(R.id.btn_submit));
        EditText num = row(list(pick, R.id.recyclerView), 0).findViewById(R.id.et_num);
        num.setText("2");
        // 80 x 2 = 160.
        assertEquals("¥160", label(pick, R.id.tv_sum));
        click(pick.findViewById(R.id.btn_submit));
        // The picker's result code and intent are passed back by hand, as for any child activity
        // here.
        shadowOf(a).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("¥160", rowText(cats, 0, R.id.tv_price));

        // btn_add opens ExtraCostActivity; one 上门费 (30).
        click(a.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult toExtra = awaitForResult(a);
        ExtraCostActivity extra = Robolectric.buildActivity(ExtraCostActivity.class, toExtra.intent).setup().get();
        RecyclerView extras = list(extra, R.id.recyclerView);
        // Waits until the extra cost list has loaded its three entries before filling in the first
        // one.
        await(() -> extras.getAdapter().getItemCount() == 3);
        ((EditText) row(extras, 0).findViewById(R.id.et_num)).setText("1");
        click(extra.findViewById(R.id.tv_submit));
        shadowOf(a).receiveResult(toExtra.intent, shadowOf(extra).getResultCode(), shadowOf(extra).getResultIntent());
        // 160 for the category plus 30 for the extra gives 190.
        assertEquals("¥190", label(a, R.id.tv_sum));

        click(a.findViewById(R.id.tv_submit));
        await(a, SuccessOneFragment.class);
        assertEquals("预报价生成", label(a, R.id.toolbar_title));
        OrderDetail o = serverOrder("5001");
        assertEquals("15", o.getOrd_status());
        // The server stores the edited category price of 160, not the quote's default.
        assertEquals("160", o.getCategory().get(0).getPrice());
        assertEquals("上门费", o.getExtra().get(0).getTitle());
        // The success screen's button leads on to the status 15 fragment.
        click(a.findViewById(R.id.btn_submit));
        await(a, Fragment15.class);
    }

    @Test
    public void preQuoteWithoutACategoryPriceIsNotSent() {
        login();
        toStatus("5001", 6);
        MyOrderDetailActivity a = await(open("5001"), Fragment6.class);
        click(a.findViewById(R.id.tv_submit));
        // Without a category price nothing is sent: a toast appears and the server status stays at
        // 6.
        awaitToast("请填写预报价");
        assertEquals("6", serverOrder("5001").getOrd_status());
    }

    @Test
    public void groupPreQuoteOffersTheMemberStillWithoutOne() {
        login();
        toStatus("5003", 6);
        // The second group member is moved to 6 as well, so it is still waiting for a pre-quote
        // when the first is sent.
        assertTrue(repository().contact("5004").blockingFirst().isSuccess());
        MyOrderDetailActivity a = await(open("5003"), Fragment6.class);
        click(row(list(a, R.id.recyclerView_category_baojia), 0));
        ShadowActivity.IntentForResult toPick = awaitForResult(a);
        // Builds the picker's result directly instead of running the picker: one item at 80 with a
        // total of 80.
        BaojiaItem item = new BaojiaItem();
        item.setGoods_id("102");
        item.setTitle("空调清洗");
        item.setPrice("80");
        item.setNum(BigDecimal.ONE);
        Intent picked = new Intent(toPick.intent).putExtra("total", new BigDecimal("80"))
                .putExtra("list", new ArrayList<>(Collections.singletonList(item)));
        shadowOf(a).receiveResult(toPick.intent, Activity.RESULT_OK, picked);
        click(a.findViewById(R.id.tv_submit));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("还有用户未提交预报价，是否跳过", ask.getContentView().getText().toString());
        // Choosing to skip sends the first member's pre-quote (its status becomes 15) and switches
        // the screen to the other member's pre-quote.
        click(ask.getActionButton(DialogAction.POSITIVE));
        await(() -> shown(a) instanceof Fragment6 && label(a, R.id.tv_order_no).equals("订单号：R20231217004"));
        assertEquals("15", serverOrder("5003").getOrd_status());
    }

    // ---- status 15 -------------------------------------------------------------------------------

    @Test
    public void arrivalIsConfirmedAndNavigationOpensTheAddress() {
        login();
        toStatus("5001", 15);
        MyOrderDetailActivity a = await(open("5001"), Fragment15.class);
        // The map's first marker must sit at the order's coordinates.
        LatLng marker = ((MapView) a.findViewById(R.id.map)).getMap().getMarkers().get(0).getPosition();
        assertEquals(24.485407, marker.latitude, 1e-9);
        assertEquals(118.096435, marker.longitude, 1e-9);
        click(a.findViewById(R.id.tv_nav));
        Intent nav = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The navigation link gives longitude first, then latitude, then the street address.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("http://uri.amap.com/navigation?to=118.096435,24.485407,莲前西路2号&"));
        click(a.findViewById(R.id.btn_submit));
        await(a, Fragment20.class);
        assertEquals("20", serverOrder("5001").getOrd_status());
    }

    // ---- status 20 -------------------------------------------------------------------------------

    @Test
    public void quoteSheetWithStartDateAndDaysIsSubmitted() {
        login();
        toStatus("5001", 20);
        MyOrderDetailActivity a = await(open("5001"), Fragment20.class);
        assertEquals("¥180", label(a, R.id.tv_sum));
        click(a.findViewById(R.id.et_start));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Accepting the date dialog without changing it keeps its default, which the next lines
        // expect to be today.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Today in the field's own format, used for both the screen check and the server check.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, label(a, R.id.et_start));
        ((EditText) a.findViewById(R.id.et_day)).setText("3");
        click(a.findViewById(R.id.tv_submit));
        awaitToast("报价已提交");
        await(a, SuccessTwoFragment.class);
        assertEquals("报价单生成", label(a, R.id.toolbar_title));
        OrderDetail o = serverOrder("5001");
        assertEquals("25", o.getOrd_status());
        assertEquals(today, o.getStart_time());
        assertEquals("3", o.getWork_date());
    }

    @Test
    public void quoteSheetWithoutStartDateShowsTheRefusal() {
        login();
        toStatus("5001", 20);
        MyOrderDetailActivity a = await(open("5001"), Fragment20.class);
        ((EditText) a.findViewById(R.id.et_day)).setText("3");
        click(a.findViewById(R.id.tv_submit));
        // Without a start date the quote is refused with a toast and the screen stays on
        // Fragment20.
        awaitToast("请选择开工日期");
        assertTrue(shown(a) instanceof Fragment20);
    }

    // ---- status 25 -------------------------------------------------------------------------------

    @Test
    public void orderIsFinishedWithUploadedPhotosOfEachStage() throws Exception {
        login();
        toStatus("5001", 25);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyOrderDetailActivity a = await(open("5001"), Fragment25.class);
        // Finishing is disabled until every photo group has at least one photo.
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        int[] groups = {R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3};
        for (int g : groups) {
            pick(a, g, photo("stage"));
            // Two items after a successful upload: the photo plus the add slot.
            await(() -> list(a, g).getAdapter().getItemCount() == 2);
        }
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        click(a.findViewById(R.id.btn_submit));
        awaitToast("订单完成");
        await(a, SuccessThreeFragment.class);
        assertEquals("完成订单", label(a, R.id.toolbar_title));
        OrderDetail o = serverOrder("5001");
        assertEquals("30", o.getOrd_status());
        // The stored photo URL points to the stub server's uploads path.
        assertTrue(o.getBefores().get(0).getUrl().startsWith("http://127.0.0.1:8089/uploads/"));
        assertEquals(1, o.getDoings().size());
        assertEquals(1, o.getFinishs().size());
    }

    @Test
    public void failedUploadShowsTheServerTextAndAddsNoPhoto() throws Exception {
        login();
        toStatus("5001", 25);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyOrderDetailActivity a = await(open("5001"), Fragment25.class);
        // A zero-byte file, which the server answers with a refusal.
        File empty = File.createTempFile("empty", ".png");
        empty.deleteOnExit();
        pick(a, R.id.recyclerView1, empty);
        awaitToast("没有收到文件");
        // Only the add slot remains, so a failed upload adds no photo.
        assertEquals(1, list(a, R.id.recyclerView1).getAdapter().getItemCount());
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload progress is closed
    }

    @Test
    public void unreadablePickedFileShowsTheReadError() throws Exception {
        login();
        toStatus("5001", 25);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyOrderDetailActivity a = await(open("5001"), Fragment25.class);
        File gone = photo("gone");
        // The file is deleted before it is picked, so reading it fails.
        assertTrue(gone.delete());
        pick(a, R.id.recyclerView1, gone);
        // The read error message includes the file's name.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(gone.getName()));
        assertEquals(1, list(a, R.id.recyclerView1).getAdapter().getItemCount());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callWhileServerIsUnreachableShowsTheConnectionError() {
        login();
        toStatus("5001", 25);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MyOrderDetailActivity a = await(open("5001"), Fragment25.class);
        // The server is stopped after the screen has loaded, so only the call request fails.
        server.stop();
        click(a.findViewById(R.id.im_call));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1"));
    }

    @Test
    public void deniedCameraPermissionOpensNoPicker() {
        login();
        toStatus("5001", 25);
        MyOrderDetailActivity a = await(open("5001"), Fragment25.class);
        click(row(list(a, R.id.recyclerView1), 0));
        // The permission helper fragment that the status fragment keeps under this tag.
        Fragment headless = shown(a).getChildFragmentManager().findFragmentByTag("RxPermissionsStandIn");
        // CAMERA is the second name in the permission request.
        assertEquals(Manifest.permission.CAMERA, awaitForResult(a).intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[1]);
        // Empty permission and grant arrays mean nothing was granted, which the screen treats as a
        // denial.
        headless.onRequestPermissionsResult(1, new String[0], new int[0]);
        awaitToast("授权失败");
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    // ---- status 30, 40, 50 -----------------------------------------------------------------------

    @Test
    public void orderAwaitingPaymentShowsQuoteAndPhotos() {
        login();
        toStatus("5001", 30);
        MyOrderDetailActivity a = await(open("5001"), Fragment30.class);
        // The 150 category plus the 30 extra gives 180.
        assertEquals("¥180", label(a, R.id.tv_amount));
        assertEquals("2030-05-01", label(a, R.id.et_start));
        assertEquals("2", label(a, R.id.et_day));
        assertEquals("空调加氟", rowText(list(a, R.id.recyclerView_category_baojia), 0, R.id.tv_type));
        assertEquals("上门费", rowText(list(a, R.id.recyclerView_extra), 0, R.id.tv_title));
        assertEquals(6, list(a, R.id.recyclerView_construction).getAdapter().getItemCount());
    }

    @Test
    public void customerIsRatedWithStarsAndLabels() {
        login();
        toStatus("5001", 40);
        MyOrderDetailActivity a = await(open("5001"), Fragment40.class);
        // The rating button is shown only once the order has loaded.
        await(() -> a.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.btn_submit));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView labels = (RecyclerView) d.findViewById(R.id.recyclerView_options);
        await(() -> labels.getAdapter().getItemCount() == 4); // 5 stars: 非常友好 爽快付款 准时在家 好沟通
        ((RatingBar) d.findViewById(R.id.rgb_ping)).setRating(4);
        // At four stars the label list changes to three entries.
        await(() -> labels.getAdapter().getItemCount() == 3 && rowText(labels, 0, R.id.tv_comment).equals("好沟通"));
        assertEquals("满意", ((TextView) d.findViewById(R.id.tv_satisfa)).getText().toString());
        // Selects the second label, which the screen later shows after the rating is saved.
        click(row(labels, 1));
        ((EditText) d.findViewById(R.id.et_comment)).setText("很配合");
        click(d.findViewById(R.id.btn_submit));
        awaitToast("评论成功");
        // Waits for the screen to reload and show the comment that was entered.
        await(() -> "很配合".equals(label(a, R.id.tv_comment)));
        assertEquals(4f, ((RatingBar) a.findViewById(R.id.rgb_ping)).getRating(), 0f);
        assertEquals("准时", rowText(list(a, R.id.recyclerView_comment), 0, R.id.tv_comment));
        // Once rated, the rating button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("50", serverOrder("5001").getOrd_status());
    }
}
