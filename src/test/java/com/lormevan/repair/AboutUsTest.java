/*
 * Drives the About Us screen and the pages it opens, under Robolectric, against the local stub
 * server on port 8089. newVersionIntent builds AboutUsActivity and waits until the version label
 * shows the server's version. It then clicks the version row and returns the Intent that click
 * started, which the tests feed to NewVersionActivity. serveStartDataWith has to run before
 * newVersionIntent so the screen reads the altered start data. The other tests cover a stopped
 * server and the protocol page reached by its router path.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lormevan.repair.mvp.ui.activity.AboutUsActivity;
import com.lormevan.repair.mvp.ui.activity.NewVersionActivity;
import com.lormevan.repair.mvp.ui.activity.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class AboutUsTest extends MineAreaTest {

    private Intent newVersionIntent(String version) {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The label is filled from a network reply, so the click waits for it; clicking earlier
        // would open the notes page before any version is known.
        await(() -> text(a, R.id.tv_version).equals("Version." + version));
        click(a.findViewById(R.id.rl_version));
        Intent next = awaitStarted();
        assertEquals(NewVersionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aboutUsShowsTheVersionAndItsNotes() {
        // With the unchanged start data the server reports version 2, so no update is offered: the
        // notes are shown and both the update button and the tip label stay hidden.
        NewVersionActivity a = Robolectric.buildActivity(NewVersionActivity.class, newVersionIntent("2")).setup().get();
        assertEquals("Version.2", text(a, R.id.tv_version));
        assertEquals("万帮修2主要更新内容", text(a, R.id.tv_title));
        assertEquals("订单详情页支持拼单切换\n\r修复若干问题\n\r", text(a, R.id.tv_content));
        assertEquals(View.GONE, a.findViewById(R.id.btn_update).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_lable_tip).getVisibility());
    }

    @Test
    public void aNewerServerVersionOffersTheDownload() throws Exception {
        // The stub server restarts with the start data's version 2 replaced by 3. The assertTrue
        // inside serveStartDataWith fails the test if that piece is missing from the data file.
        serveStartDataWith("\"version\": \"2\"", "\"version\": \"3\"");
        NewVersionActivity a = Robolectric.buildActivity(NewVersionActivity.class, newVersionIntent("3")).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_lable_tip).getVisibility());
        click(a.findViewById(R.id.btn_update));
        // With the server on version 3 the tip label shows, and the update button starts an
        // ACTION_VIEW intent on the server's download address.
        Intent download = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8089/doc/download", download.getDataString());
    }

    @Test
    public void failedVersionRequestIsShown() {
        // Stopping the server before the activity is built makes the version request fail; the
        // toast is expected to name the port 8089.
        server.stop();
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
        // With no version loaded, clicking the row must start no activity, so the next started
        // activity is null.
        click(a.findViewById(R.id.rl_version));
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serviceAgreementOpensByItsRoute() {
        // Navigation by path alone works because AppTest.startApp registered the routes through
        // RouterHost.register before each test.
        ARouter.getInstance().build("/app/ProtocolActivity").navigation(app);
        Intent next = awaitStarted();
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        assertEquals("万帮修服务使用协议", text(a, R.id.toolbar_title));
        ArrayList<View> agreement = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the phrase, so exactly one match
        // means the agreement body is rendered once.
        a.getWindow().getDecorView().findViewsWithText(agreement, "本协议是技师与平台之间", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, agreement.size());
    }
}
