/*
 * Checks the customer service screen. FAQ groups from the server fill an expandable list in which
 * only one group is open at a time, and the hotline button starts a dial intent.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevan.repair.mvp.ui.activity.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerTest extends MineAreaTest {

    @Test
    public void faqAnswersExpandOneGroupAtATimeAndTheHotlineDials() {
        login();
        CustomerActivity a = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> count(list) == 2);
        assertEquals("接单问题", text(row(list, 0), R.id.item_about_title_content));

        // Expanding the first group adds its two questions, so the list goes from 2 rows to 4.
        // Clicking row 1, a question, fills the title and answer views.
        click(row(list, 0));
        assertEquals(4, count(list));
        click(row(list, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_content).getVisibility());
        assertEquals("怎么抢单？", text(a, R.id.tv_title));
        assertEquals("在抢单页选择附近的订单，点击抢单即可。", text(a, R.id.tv_content));

        // Row 3 is the second group's header. Clicking it collapses the first group and expands
        // the second: the list holds 3 rows (two headers plus the second group's one question),
        // and the answer view hides again.
        click(row(list, 3));
        assertEquals(3, count(list));
        assertEquals("结算问题", text(row(list, 1), R.id.item_about_title_content));
        assertEquals("什么时候可以提现？", text(row(list, 2), R.id.item_about_title_content));
        assertEquals(View.GONE, a.findViewById(R.id.tv_content).getVisibility());

        // CALL_PHONE is granted before the click. The intent started is ACTION_DIAL with the
        // hotline's tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.btn_submit));
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
