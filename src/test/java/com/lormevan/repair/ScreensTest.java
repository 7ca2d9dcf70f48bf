/*
 * Walks a table of ARouter paths with their expected activity classes. For each path it navigates,
 * checks the started intent's class, then builds that activity from the same intent and requires
 * that it did not finish during setup. The test logs in first, so screens that need a session can
 * open.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lormevan.repair.mvp.ui.activity.AboutUsActivity;
import com.lormevan.repair.mvp.ui.activity.BillManagerActivity;
import com.lormevan.repair.mvp.ui.activity.OrderHistoryActivity;
import com.lormevan.repair.mvp.ui.activity.OrderListActivity;
import com.lormevan.repair.mvp.ui.activity.WebviewActivity;
import com.lormevan.repair.mvp.ui.activity.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The screens that the route table named and that had no class open from their routes. */
public class ScreensTest extends AppTest {

    @Test
    public void eachJoinedScreenOpensFromItsRoute() {
        login();
        Object[][] routes = {
                {"/app/WebViewActivity", WebviewActivity.class},
                {"/app/OrderListActivity", OrderListActivity.class},
                {"/app/OrderHistoryActivity", OrderHistoryActivity.class},
                {"/app/BillManagerActivity", BillManagerActivity.class},
                {"/app/WithdrawalActivity", WithdrawalActivity.class},
                {"/app/AboutUsActivity", AboutUsActivity.class},
        };
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).navigation();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start that its own navigation caused.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) route[1], intent).setup().get();
            // The message names the route, so a failure points at the screen that closed itself.
            assertFalse(route[0] + " closed at once", screen.isFinishing());
        }
    }
}
