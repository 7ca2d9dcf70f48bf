/*
 * A customer-service screen showing an expandable two-level list of help topics. Tapping a
 * second-level entry shows its title and content in two text views, and the submit button opens
 * the dialer with a stored phone number once phone permission is granted. initData sets up the
 * adapter and asks the presenter for data with code 1. handleMessage passes the code 1 payload to
 * generateData, which turns each ExpendItem into a FirstTitle group of SecondTitle children and
 * appends them to the list shared with TitleAdapter.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.ExpendItem;
import com.lormevan.repair.mvp.model.entity.FirstTitle;
import com.lormevan.repair.mvp.model.entity.SecondTitle;
import com.lormevan.repair.mvp.presenter.CustomerPresenter;
import com.lormevan.repair.mvp.ui.adapter.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/CustomerActivity")
public class CustomerActivity extends BaseActivity<CustomerPresenter> implements IView {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.btn_submit) Button btnSubmit;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_content) TextView tvContent;

  /**
   * Holds FirstTitle groups and their SecondTitle children, and the same instance is shared with
   * TitleAdapter.
   */
  List<MultiItemEntity> list = new ArrayList<>();

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The detail views stay hidden until a topic entry is selected.
    tvContent.setVisibility(View.GONE);

    setTitle("联系客服");

    tvTitle.setVisibility(View.GONE);

    // Passes no refresh layout or listener, so this list has no pull-to-refresh.
    UiUtil.configRecycleVier(this, recyclerView, new LinearLayoutManager(this), null, null,
        new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)), false, false);

    // The field starts as null, so the first initData always builds and wires the adapter.
    if (adapter == null) {
      adapter = new TitleAdapter(list);
      //设置只展开一个分类
      adapter.setOnlyExpandOne(true);
      recyclerView.setAdapter(adapter);
      adapter.setClickListener(new TitleAdapter.clickListener() {
        // A non-null item shows and fills both detail views, and a null item hides them again.
        @Override public void onClick(SecondTitle item) {
          if (item != null) {
            tvContent.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
          } else {
            tvContent.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
          }
        }
      });
      adapter.bindToRecyclerView(recyclerView);
      adapter.setEmptyView(R.layout.public_empty_view);
    }
    adapter.notifyDataSetChanged();
    // Code 1 is the code handleMessage treats as the topic list.
    mPresenter.getData(Message.obtain(this, 1));
  }

  TitleAdapter adapter;

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_customer;
  }

  /**
   * Example: an ExpendItem with 3 sub-items becomes one group whose children have i = 0, 1 and 2,
   * and only the child at i = 2 is marked last. A group with no sub-items gets no children and no
   * marked child.
   */
  private void generateData(List<ExpendItem> data) {
    ArrayList<MultiItemEntity> res = new ArrayList<>();
    for (ExpendItem item : data) {
      FirstTitle title = new FirstTitle(item.getTitle());
      List<ExpendItem> temp = item.getSubItems();
      for (int i = 0; i < temp.size(); i++) {
        SecondTitle secondTitle = new SecondTitle(temp.get(i).getTitle(),
            temp.get(i).getContent());
        if(i == temp.size() - 1) {
          secondTitle.setLast(true);
        }
        title.addSubItem(secondTitle);
      }
      res.add(title);
    }
    // Appends to whatever the list already holds instead of clearing it first.
    list.addAll(res);
    adapter.notifyDataSetChanged();
  }

  @Nullable @Override public CustomerPresenter obtainPresenter() {
    return new CustomerPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      // Code 0 has no handling.
      case 0:
        break;
      case 1:
        // Unchecked cast, so the payload must be a List of ExpendItem.
        generateData((List<ExpendItem>) message.obj);
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btn_submit) public void onClick() {
    // Asks for call permission through RxPermissions and sends errors to the app's rxErrorHandler.
    PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
      @Override public void onRequestPermissionSuccess() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number read from shared preferences under
        // "SF_KEY_TEL" already filled in.
        intent.setData(Uri.parse("tel:" + DataHelper.getStringSF(CustomerActivity.this, "SF_KEY_TEL")));
        startActivity(intent);
      }

      // A refused permission does nothing, and neither does one refused with never-ask-again.
      @Override public void onRequestPermissionFailure(List<String> permissions) {
      }

      @Override public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
      }
    }, new RxPermissions(this), ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler());
  }
}
