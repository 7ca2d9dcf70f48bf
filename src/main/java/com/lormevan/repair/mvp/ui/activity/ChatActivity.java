/*
 * Shows a chat conversation with one peer, identified by the "uid" intent extra, in a list that
 * supports pull-to-refresh and load-more. Work goes to ChatPresenter as Message objects whose what
 * code picks the action, and handleMessage switches on the same codes. Code 0 replaces the list, 1
 * appends to it, 2 reloads after a send, 3 opens the image picker, and 4 turns an uploaded image
 * into an image message. Text is typed into a bottom dialog. Images are picked, each path is
 * uploaded, and each uploaded URL is sent as an "img" message. The list field is shared with
 * ChatAdapter, so it is changed in place and the adapter is then notified.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.imnjh.imagepicker.SImagePicker;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.DialogUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.ChatMessageItem;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.presenter.ChatPresenter;
import com.lormevan.repair.mvp.ui.adapter.ChatAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/ChatActivity")
public class ChatActivity extends BaseActivity<ChatPresenter> implements IView {
  @BindView(R.id.btn_text) Button btnText;
  @BindView(R.id.btn_pic) Button btnPic;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout) TwinklingRefreshLayout swipeRefreshLayout;

  /**
   * Built on the first tap of the text button and reused on every later tap.
   */
  MaterialDialog dialog;
  /**
   * Holds the paths from the latest picker result and is replaced by each new result.
   */
  ArrayList<String> pathList;
  ChatAdapter adapter;


  /**
   * The same instance is handed to ChatAdapter, so it is only cleared and refilled, never
   * reassigned.
   */
  List<ChatMessageItem> list = new ArrayList<>();
  /**
   * Read from the intent in initData and sent as the payload of every load and send request.
   */
  String uid = null;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    uid = getIntent().getStringExtra("uid");
    setTitle(getIntent().getStringExtra("name"));

    // Pull-to-refresh asks for code 0, which replaces the list, and load-more asks for code 1,
    // which appends to it.
    UiUtil.configRecycleVier(this, recyclerView, new LinearLayoutManager(this), swipeRefreshLayout,
        new RefreshListenerAdapter() {
      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getData(Message.obtain(ChatActivity.this, 1, uid));
      }

      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getData(Message.obtain(ChatActivity.this, 0, uid));
      }
    }, new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 27, getResources().getColor(R.color.app_bg_gray)), true,
        false);
    adapter = new ChatAdapter(list);
    recyclerView.setAdapter(adapter);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setEmptyView(R.layout.public_empty_view);

    // The first load uses code 0, so the first page fills the empty list and scrolls to its end.
    mPresenter.getData(Message.obtain(this, 0, uid));
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_chat;
  }

  @Nullable @Override public ChatPresenter obtainPresenter() {
    return new ChatPresenter(ArtUtils.obtainAppComponentFromContext(this), new RxPermissions(this));
  }

  @Override public void showLoading() {
  }

  /**
   * Both animations are ended because either a refresh or a load-more may have started the
   * request.
   */
  @Override public void hideLoading() {
    swipeRefreshLayout.finishRefreshing();
    swipeRefreshLayout.finishLoadmore();
  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.makeText(this, message);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only picker results are handled here; the picker is started with forResult(1) in case 3 of
    // handleMessage.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
      if (!MethodUtil.isEmpty(pathList)) {
        showLoading();
        // Each path is uploaded on its own, so picking 3 images gives 3 uploads and, through case
        // 4, 3 separate image messages.
        for (String url : pathList) {
          Message message = Message.obtain(this, 4);
          message.str = url;
          mPresenter.upload(message);
        }
      }
    }
  }

  @Override public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0: //刷新
        // A payload that is not a Collection leaves the list as it was.
        if (message.obj instanceof Collection) {
          list.clear();
          list.addAll((Collection) message.obj);
          adapter.notifyDataSetChanged();
          hideLoading();

          //定位最后一条
          recyclerView.scrollToPosition(list.size() - 1);
        }
        break;
      case 1: //加载更多
        if (message.obj instanceof Collection) {
          // New items go after the current ones, while the list stays in place without scrolling.
          list.addAll((Collection) message.obj);
          adapter.notifyDataSetChanged();
          hideLoading();
        }
        break;
      case 2: //发送消息后刷新
        // A full reload with code 0 picks up the sent message and scrolls to the last item.
        mPresenter.getData(Message.obtain(this, 0, uid));
        break;
      case 3: //选择图片
        // Allows up to 9 images with a camera entry in a 3-column grid, and its result comes back
        // to onActivityResult with request code 1.
        SImagePicker.from(this).maxCount(9)
            .showCamera(true)
            .rowCount(3)
            .pickMode(1)
            .forResult(1);
        break;
      case 4://上传之后的回调
        // The payload is cast to UploadItem, and its URL is sent with type "img".
        sendMsg(((UploadItem) message.obj).getUrl(), "img");
        break;
      default:
        break;
    }
  }

  @OnClick({ R.id.btn_text, R.id.btn_pic }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_text:
        showDialog();
        break;
      case R.id.btn_pic:
        // The permission request carries code 3, the same code handleMessage uses to open the
        // picker.
        mPresenter.requestPermission(Message.obtain(this, 3));
        break;
    }
  }

  private void showDialog() {
    // Built only once, so later openings show the same EditText with whatever text it still holds.
    if (dialog == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_send_text, null);
      Button sumbit = view.findViewById(R.id.btn_submit);
      final EditText editText = view.findViewById(R.id.add_content);

      sumbit.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          String msg = editText.getText().toString();
          sendMsg(msg, "text");
          // The dialog field is assigned below, before any click on this button can happen.
          dialog.dismiss();
        }
      });
      dialog = DialogUtil.init(this).customView(view, false).build();

      // Anchors the dialog to the bottom of the screen at full width.
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Skips show() when the dialog is already visible.
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private void sendMsg(String msg, String type) {
    Message message = Message.obtain(this, 2);
    // The payload order is uid, type, content, where type is "text" from the dialog or "img" from
    // an upload result.
    message.objs = new Object[] { uid, type, msg };
    mPresenter.sendMsg(message);
  }
}
