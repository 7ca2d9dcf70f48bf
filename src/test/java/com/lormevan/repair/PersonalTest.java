/*
 * Robolectric tests of PersonalActivity, the profile form. Each test logs in and opens the form
 * through loaded(), then works it as a user would. The first test changes the industry tags in a
 * dialog and the address through a WebviewActivity result. It then edits the WeChat id and saves,
 * and reads the stored profile back through repository() to check what reached the backend. The
 * second test saves an invalid phone number and checks that the stored mobile is unchanged.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormevan.repair.mvp.model.entity.response.PersonalResult;
import com.lormevan.repair.mvp.ui.activity.PersonalActivity;
import com.lormevan.repair.mvp.ui.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class PersonalTest extends MineAreaTest {

    private PersonalActivity loaded() {
        login();
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The form is filled by an asynchronous profile reply. Reading fields only after the
        // WeChat field shows the fetched "zhang_jg" keeps the later assertions from seeing an
        // empty form.
        await(() -> text(a, R.id.et_wechat).equals("zhang_jg"));
        return a;
    }

    @Test
    public void editTagsAddressAndWechatAndSave() {
        PersonalActivity a = loaded();
        assertEquals("13800000001", text(a, R.id.et_phone));
        assertEquals("厦门", text(a, R.id.tv_address));
        RecyclerView tagRow = a.findViewById(R.id.rec_tags);
        assertEquals(Arrays.asList("空调维修", "水电维修"), tags(tagRow));

        click(a.findViewById(R.id.ll_tag));
        await(() -> dialogShowing());
        Dialog tags = dialog();
        RecyclerView options = tags.findViewById(R.id.recyclerView_options);
        // The dialog lists six industries. After positions 2 and 5 are picked and submitted, the
        // tag row holds exactly those two, in list order, and the two tags it held before are
        // gone.
        assertEquals(6, count(options));
        click(row(options, 2));
        click(row(options, 5));
        click(tags.findViewById(R.id.btn_submit));
        assertFalse(tags.isShowing());
        assertEquals(Arrays.asList("家电维修", "电路维修"), tags(tagRow));

        click(a.findViewById(R.id.ll_address));
        Intent picker = awaitStarted();
        assertEquals(WebviewActivity.class.getName(), picker.getComponent().getClassName());
        // Stands in for the picker page answering: name, latng, add and city come back as the
        // result extras of the WebviewActivity request.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("name", "莲前西路")
                .putExtra("latng", "24.9085,118.5861").putExtra("add", "莲前西路").putExtra("city", "泉州"));
        // The address line shows the picked place's name before anything is saved.
        assertEquals("莲前西路", text(a, R.id.tv_address));

        ((EditText) a.findViewById(R.id.et_wechat)).setText("zhang_new");
        click(a.findViewById(R.id.btn_submit));
        awaitToast("修改成功");
        // blockingFirst waits for the repository reply, so this reads the backend's state after
        // the save.
        PersonalResult saved = repository().getUserInfo().blockingFirst().getData();
        assertEquals("zhang_new", saved.getWechat());
        // Industry is stored as a JSON array string in the order the tags were picked.
        assertEquals("[\"家电维修\",\"电路维修\"]", saved.getIndustry());
        assertEquals("泉州", saved.getCity());
        // After the save the address line shows the city instead of the place name.
        await(() -> text(a, R.id.tv_address).equals("泉州"));
    }

    @Test
    public void rejectedSaveShowsTheReasonAndKeepsTheProfile() {
        PersonalActivity a = loaded();
        ((EditText) a.findViewById(R.id.et_phone)).setText("123");
        click(a.findViewById(R.id.btn_submit));
        // Backend.modify refuses a changed mobile that is not 1 followed by ten digits, and the
        // screen shows that message as a toast.
        awaitToast("手机号格式不正确");
        assertEquals("13800000001", repository().getUserInfo().blockingFirst().getData().getMobile());
    }

    private static List<?> tags(RecyclerView row) {
        // Reads the adapter's data list, not the drawn rows, so it works before any layout pass.
        return ((BaseQuickAdapter<?, ?>) row.getAdapter()).getData();
    }

    private static boolean dialogShowing() {
        // The latest dialog is null until one has been shown.
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }
}
