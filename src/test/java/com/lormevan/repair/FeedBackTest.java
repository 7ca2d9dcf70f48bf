/*
 * Checks the feedback screen against the stub server. grant runs before each test and gives the
 * storage and camera permissions that the image picker needs. An image is added by clicking the
 * grid's first cell and handing a file to pick. server.feedback() then shows what the server
 * actually recorded.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lormevan.repair.mvp.ui.activity.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class FeedBackTest extends MineAreaTest {

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void feedbackWithAnUploadedImageReachesTheServer() throws Exception {
        login();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // The grid starts with one cell; once the uploaded image is added it holds two.
        click(row(grid, 0));
        pick(a, imageFile("shot.png"));
        await(() -> count(grid) == 2);
        ((EditText) a.findViewById(R.id.add_content)).setText("派单太远了");
        click(a.findViewById(R.id.btn_submit));
        awaitToast("提交成功");
        assertTrue(a.isFinishing());
        // The first recorded submission carries the typed text and exactly one file, a png URL
        // under the server's uploads path.
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals("派单太远了", sent.get("content"));
        List<?> files = (List<?>) sent.get("file");
        assertEquals(1, files.size());
        assertTrue(files.get(0).toString().matches("http://127\\.0\\.0\\.1:8089/uploads/\\w+\\.png"));
    }

    @Test
    public void emptyFeedbackIsRefusedWithTheServersReason() {
        login();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With no text the submission is refused with a toast, the activity stays open, and the
        // server records nothing.
        click(a.findViewById(R.id.btn_submit));
        awaitToast("请填写反馈内容");
        assertFalse(a.isFinishing());
        assertTrue(server.feedback().isEmpty());
    }

    /** The upload's failure text is shown (MyBasePresenter.upload puts it in str) and no image is added. */
    @Test
    public void refusedUploadShowsTheReason() throws Exception {
        login();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Logging out through the repository after the screen opens makes the following image
        // upload fail with the server's authentication message, so the grid keeps its single cell.
        ok(repository().loginOut());
        click(row(grid, 0));
        pick(a, imageFile("shot.png"));
        awaitToast("认证失败");
        assertEquals(1, count(grid));
    }
}
