/*
 * Robolectric tests of the Mine tab in the home activity: the profile summary with its order
 * badges, the QR code dialog that saves and shares, logout, a failed profile request, the rows
 * that open other screens, and the hotline. mineTab() builds the activity and selects the tab,
 * which loads the profile from the local test server; tests then await the job number text before
 * asserting on the rest. server.stop() makes the requests fail, and where it is called relative to
 * building the activity decides which request fails. Checks for saved data go through DataHelper,
 * and badge counts are read with the reflection helper from MineAreaTest.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lormevan.repair.mvp.ui.activity.AboutUsActivity;
import com.lormevan.repair.mvp.ui.activity.BillManagerActivity;
import com.lormevan.repair.mvp.ui.activity.CustomerActivity;
import com.lormevan.repair.mvp.ui.activity.EarningsActivity;
import com.lormevan.repair.mvp.ui.activity.FeedBackActivity;
import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.activity.LoginActivity;
import com.lormevan.repair.mvp.ui.activity.MessageListActivity;
import com.lormevan.repair.mvp.ui.activity.OrderHistoryActivity;
import com.lormevan.repair.mvp.ui.activity.OrderListActivity;
import com.lormevan.repair.mvp.ui.activity.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import me.jessyan.art.utils.DataHelper;

public class MineTabTest extends MineAreaTest {

    private HomeActivity mineTab() {
        // The activity is fully set up before the tab is clicked, so the Mine fragment loads its
        // data on that click.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(a.findViewById(R.id.tab_mine));
        return a;
    }

    @Test
    public void profileSummaryShowsScoreBalanceAndStatusBadges() throws Exception {
        login();
        // Two orders taken and neither finished: 2 in the order total and in the unchecked badge,
        // 0 on the finished badge.
        ok(repository().getOrder("5001"));
        ok(repository().getOrder("5002"));
        HomeActivity a = mineTab();
        // The job number is the last thing awaited, so the other fields are asserted only once the
        // profile has arrived.
        await(() -> text(a, R.id.tv_gonghao).equals("工号：JS1001"));
        assertEquals("张建国", text(a, R.id.tv_name));
        assertEquals("专业：空调维修、水电维修", text(a, R.id.tv_zhuanye));
        assertEquals("（92分）4.6星", text(a, R.id.tv_score));
        assertEquals("2", text(a, R.id.tv_total_order));
        assertEquals("￥0.00", text(a, R.id.tv_earns));
        assertEquals("￥500.00", text(a, R.id.tv_balance));
        assertEquals(2, badge(a.findViewById(R.id.tv_order_uncheck)));
        assertEquals(0, badge(a.findViewById(R.id.tv_order_finish)));
    }

    @Test
    public void theQrRowDoesNothingBeforeTheProfileArrives() {
        login();
        // Stopped before the screen is built, so no profile ever loads and the QR row has nothing
        // to show.
        server.stop(); // the profile request fails
        HomeActivity a = mineTab();
        click(a.findViewById(R.id.rl_qrcode));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void qrCodeIsSavedAsPngAndSharedThroughAChooser() throws Exception {
        login();
        HomeActivity a = mineTab();
        // The QR dialog needs the loaded profile, so the tap waits for the job number.
        await(() -> text(a, R.id.tv_gonghao).startsWith("工号：JS"));
        click(a.findViewById(R.id.rl_qrcode));
        click(dialog().findViewById(R.id.btn_save));
        // The save toast is a fixed prefix followed by the file's path, so removing the prefix
        // leaves the path.
        String saved = ShadowToast.getTextOfLatestToast().replace("已保存至", "");
        File png = new File(saved);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "wanbangxiu"), png.getParentFile());
        // The saved PNG decodes to an image 240 pixels wide.
        assertEquals(240, BitmapFactory.decodeFile(saved).getWidth());

        click(dialog().findViewById(R.id.btn_share));
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The shared image is a content URI that the resolver can open, not a bare file path.
        assertNotNull(app.getContentResolver().openInputStream(image));
    }

    @Test
    public void logoutClearsTheStoredLoginAndOpensLogin() {
        login();
        HomeActivity a = mineTab();
        click(a.findViewById(R.id.btn_loginout));
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(DataHelper.getDeviceData(app, "SF_KEY_LOGIN"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedProfileRequestIsShown() {
        login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Stopped after the activity is set up but before the tab click, so it is the tab's
        // profile request that fails.
        server.stop();
        click(a.findViewById(R.id.tab_mine));
        // String.valueOf covers the null returned before any toast has shown; the error text names
        // the server's port.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
        assertEquals("", text(a, R.id.tv_gonghao));
    }

    /** Each order row opens my orders with the status of its badge; the other rows open their screens. */
    @Test
    public void rowsOpenTheirScreens() {
        login();
        HomeActivity a = mineTab();
        // The position in this array is the status extra that the row sends: 0 for the full order
        // list, then 1 to 5 for the badge rows.
        int[] status = {R.id.rl_order_list, R.id.tv_order_uncheck, R.id.tv_order_unarrive, R.id.tv_order_doing, R.id.tv_order_unpay, R.id.tv_order_finish};
        for (int s = 0; s < status.length; s++) {
            click(a.findViewById(status[s]));
            Intent i = awaitStarted();
            assertEquals(OrderListActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(s, i.getIntExtra("status", -1));
        }
        int[] rows = {R.id.ll_order_count, R.id.ll_earn, R.id.ll_balance, R.id.rl_zhangdan, R.id.rl_personal, R.id.rl_custom,
                R.id.rl_feedback, R.id.rl_about_us, R.id.rl_message};
        // Both the balance row and the bill row open the bill screen.
        Class<?>[] screens = {OrderHistoryActivity.class, EarningsActivity.class, BillManagerActivity.class, BillManagerActivity.class,
                PersonalActivity.class, CustomerActivity.class, FeedBackActivity.class, AboutUsActivity.class, MessageListActivity.class};
        for (int r = 0; r < rows.length; r++) {
            click(a.findViewById(rows[r]));
            assertEquals(screens[r].getName(), awaitStarted().getComponent().getClassName());
        }
    }

    /** The hotline that the FAQ screen stored shows on the Mine tab and dials on a tap. */
    @Test
    public void hotlineViewDialsTheStoredNumber() {
        login();
        // The FAQ screen fetches the hotline and stores it under SF_KEY_TEL; the Mine tab is built
        // only after it is stored, because it shows the stored number.
        Robolectric.buildActivity(CustomerActivity.class).setup();
        await(() -> "400-800-1234".equals(DataHelper.getStringSF(app, "SF_KEY_TEL")));
        // Granted before the tap, so the tap goes straight to the dialer.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity a = mineTab();
        assertEquals("400-800-1234", text(a, R.id.tv_customer_tel));
        click(a.findViewById(R.id.tv_customer_tel));
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
