/*
 * Shows an earnings summary for one month: the headline earning, the total order count, the
 * month's order count, the month's earnings, and a list of order summaries that open the order
 * detail screen when tapped. The only state is currentMonth, a "yyyy-MM" string that onResume and
 * the month picker both send with code 0. handleMessage handles code 0 by filling the text views
 * from an EarnsResult and replacing the list shared with SummaryOrderAdapter. The date label shows
 * the same month as "yyyy年MM月".
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.TimePickUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.OrderSummaryItem;
import com.lormevan.repair.mvp.model.entity.response.EarnsResult;
import com.lormevan.repair.mvp.presenter.EarningsPresenter;
import com.lormevan.repair.mvp.ui.adapter.SummaryOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/EarningsActivity")
public class EarningsActivity extends BaseActivity<EarningsPresenter> implements IView {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar_back) RelativeLayout toolbarBack;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.tv_num) TextView tvNum;
  @BindView(R.id.tv_total_order) TextView tvTotalOrder;
  @BindView(R.id.tv_month_order_num) TextView tvMonthOrderNum;
  @BindView(R.id.tv_total_earning) TextView tvTotalEarning;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.line) View line;

  SummaryOrderAdapter adapter;
  /**
   * The same instance is given to the adapter and indexed by click position.
   */
  List<OrderSummaryItem> list = new ArrayList<>();

  /**
   * Starts at the month the activity was built in, and each picker selection replaces it.
   */
  String currentMonth = MethodUtil.formatMilles(System.currentTimeMillis(), "yyyy-MM");

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // Draws the status bar in the primary color with light text and keeps content clear of it.
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarDarkFont(false)
        .statusBarColor(R.color.colorPrimary).init();
    // No refresh layout or listener, so data is reloaded only from onResume and the month picker.
    UiUtil.configRecycleVier(this, recyclerView, new LinearLayoutManager(this), null, null,
        new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.app_bg_gray)), true,
        true);
    setTitle("总收益");

    adapter = new SummaryOrderAdapter(list);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Passes the tapped order's orderid as the "id" extra to the order detail route.
          ARouter.getInstance()
              .build("/app/OrderDetailActivity")
              .withString("id", list.get(position).getOrderid())
              .navigation(EarningsActivity.this);
      }
    });
    recyclerView.setAdapter(adapter);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setEmptyView(R.layout.public_empty_view);

    // Matches the initial value of currentMonth in the label's display format.
    tvDate.setText(MethodUtil.formatMilles(System.currentTimeMillis(), "yyyy年MM月"));
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_earnings;
  }

  @Nullable @Override public EarningsPresenter obtainPresenter() {
    return new EarningsPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads every time the screen returns to the foreground, using the last chosen month rather
    // than resetting to the current one.
    mPresenter.getData(Message.obtain(this, 0, currentMonth));
  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.makeText(this, message);
  }

  @Override public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0:
        // The payload is cast to EarnsResult.
        EarnsResult res = (EarnsResult) message.obj;
        // The earning is shown as returned, while the other three figures go through
        // NumberFormatUtil.format4.
        tvNum.setText("¥" + res.getEarning());
        tvTotalOrder.setText("总单量：" + NumberFormatUtil.format4(res.getOrderNum()));
        tvMonthOrderNum.setText(String.format("本月单量 %s 个", NumberFormatUtil.format4(
            res.getOrderNumMonth())));
        tvTotalEarning.setText("本月收益  ¥" + NumberFormatUtil.format4(res.getMonthEarning()));

        // Replaces the list's contents so that switching months leaves no rows from the previous
        // month.
        list.clear();
        list.addAll(res.getList());
        adapter.notifyDataSetChanged();
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.tv_date) public void onClick() {
    // Opens a year-and-month picker with currentMonth preselected.
    TimePickUtil.getBuilder(this, currentMonth, "选择月份",
        Type.YEAR_MONTH).setCallBack(new OnDateSetListener() {
      @Override public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // State and label both come from the same picked time before the refetch, so a later
        // onResume asks for the chosen month.
        currentMonth = MethodUtil.formatMilles(millseconds, "yyyy-MM");
        tvDate.setText(MethodUtil.formatMilles(millseconds, "yyyy年MM月"));
        mPresenter.getData(Message.obtain(EarningsActivity.this, 0, currentMonth));
      }
    }).build().show(getSupportFragmentManager(), "timeselect");
  }
}
