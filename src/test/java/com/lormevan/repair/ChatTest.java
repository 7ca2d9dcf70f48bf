/*
 * Covers the message list and the chat screen. chatFromMessages opens MessageListActivity and
 * waits for the single conversation. It checks that conversation's name and last message, clicks
 * it, and asserts that the started intent carries uid 2001. It then builds ChatActivity on that
 * intent. The other tests start ChatActivity directly with the same uid and name extras. Text is
 * sent through the dialog behind btn_text, and pictures through btn_pic plus pick. Results are
 * checked by the list's view types and, for a picture, by reading the conversation back through
 * getChatList.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lormevan.repair.mvp.model.entity.ChatMessageItem;
import com.lormevan.repair.mvp.ui.activity.ChatActivity;
import com.lormevan.repair.mvp.ui.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Messages list and chat with a customer. */
public class ChatTest extends MineAreaTest {

    private ChatActivity chatFromMessages() {
        MessageListActivity m = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView conversations = m.findViewById(R.id.recyclerView);
        await(() -> count(conversations) == 1);
        assertEquals("李女士", text(row(conversations, 0), R.id.tv_name));
        assertEquals("师傅您好，明天上午方便上门吗？", text(row(conversations, 0), R.id.tv_content));
        click(row(conversations, 0));
        Intent next = awaitStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("uid"));
        return Robolectric.buildActivity(ChatActivity.class, next).setup().get();
    }

    @Test
    public void chatLoadsTheConversationAndSendsText() {
        login();
        ChatActivity a = chatFromMessages();
        assertEquals("李女士", text(a, R.id.toolbar_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> count(list) == 1);
        // The server's existing message binds with view type 0. A text the technician sends binds
        // with type 2 and a picture with type 3, as the later asserts show.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals("师傅您好，明天上午方便上门吗？", text(row(list, 0), R.id.tv_content));

        click(a.findViewById(R.id.btn_text));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.add_content)).setText("明天九点到");
        click(d.findViewById(R.id.btn_submit));
        await(() -> count(list) == 2);
        assertEquals(2, list.getAdapter().getItemViewType(1));
        assertEquals("明天九点到", text(row(list, 1), R.id.tv_content));
    }

    @Test
    public void chatSendsAPicture() throws Exception {
        login();
        // Storage and camera permissions are granted before the activity is built, since the
        // picture flow needs them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("uid", "2001").putExtra("name", "李女士")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> count(list) == 1);
        click(a.findViewById(R.id.btn_pic));
        pick(a, imageFile("door.png"));
        await(() -> count(list) == 2);
        assertEquals(3, list.getAdapter().getItemViewType(1));
        // The server's copy confirms the upload: the second message has type img and its content
        // is a png URL under the stub server's uploads path.
        List<ChatMessageItem> sent = repository().getChatList("2001", 1).blockingFirst().getData();
        assertEquals("img", sent.get(1).getType());
        assertTrue(sent.get(1).getContent().matches("http://127\\.0\\.0\\.1:8089/uploads/\\w+\\.png"));
    }

    @Test
    public void aLongChatOpensOnItsNewestMessageAndKeepsASentOneInView() {
        login();
        // Twenty messages plus the existing one give 21 rows, and index 20 is the newest.
        // Requiring the first visible position to be above 0 proves that the list was scrolled to
        // the end rather than shown from the top.
        for (int i = 1; i <= 20; i++) ok(repository().sendMessage("第" + i + "条", "text", "2001"));
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("uid", "2001").putExtra("name", "李女士")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        await(() -> count(list) == 21 && rows.findLastVisibleItemPosition() == 20);
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        click(a.findViewById(R.id.btn_text));
        ((EditText) dialog().findViewById(R.id.add_content)).setText("明天九点到");
        click(dialog().findViewById(R.id.btn_submit));
        // After the send, 22 rows with last visible position 21 shows that the new message was
        // scrolled into view.
        await(() -> count(list) == 22 && rows.findLastVisibleItemPosition() == 21);
        assertEquals("明天九点到", text(row(list, 21), R.id.tv_content));
    }

    @Test
    public void failedMessagesRequestIsShown() {
        login();
        // The server is stopped after login, so the conversation request fails and the toast is
        // expected to name the port.
        server.stop();
        Robolectric.buildActivity(MessageListActivity.class).setup();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("8089"));
    }
}
