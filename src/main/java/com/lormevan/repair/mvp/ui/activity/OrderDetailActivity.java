/*
 * Shows a settled bill order. It requests the order by the "id" extra with code 0, and a code-0
 * reply fills two lists (quoted category items and extra costs) plus the amount, commission and
 * date texts. Both lists are owned by this activity and passed to adapters that initView creates
 * once. When notified, the adapters redraw from the same lists. The screen can copy the order
 * number to the clipboard and open MyOrderDetailActivity for the order behind this bill.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.CategoryItemBaojia;
import com.lormevan.repair.mvp.model.entity.response.BillOrderResult;
import com.lormevan.repair.mvp.presenter.OrderDetailPresenter;
import com.lormevan.repair.mvp.ui.adapter.CategoryBaoJiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.ExtraServiceCostAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter>
    implements IView {
  String                     id;
  BillOrderResult            res;
  /**
   * Shared with baoJiaAdapter and filled in place, so notifyDataSetChanged is enough to show new
   * rows.
   */
  List<CategoryItemBaojia>   baojias           = new ArrayList<>();
  CategoryBaoJiaAdapter      baoJiaAdapter;
  ExtraServiceCostAdapter    extraServiceCostAdapter;
  /**
   * Shared in the same way with extraServiceCostAdapter.
   */
  List<BaojiaItem>           extraCost         = new ArrayList<>();

  private ImageLoader        mImageLoader;
  private AppComponent       mAppComponent;
  private ClipData           mClipData;
  private ClipboardManager   cm;

  @BindView(R.id.toolbar)
  Toolbar       toolbar;
  @BindView(R.id.line)
  View          line;
  @BindView(R.id.toolbar_title)
  TextView      toolbarTitle;
  @BindView(R.id.toolbar_back)
  RelativeLayout toolbarBack;
  @BindView(R.id.recyclerView_category_baojia)
  RecyclerView  recyclerViewCategoryBaojia;
  @BindView(R.id.tv_end_date)
  TextView      tvEndDate;
  @BindView(R.id.tv_money1)
  TextView      tvMoney1;
  @BindView(R.id.tv_money2)
  TextView      tvMoney2;
  @BindView(R.id.rl_detail)
  RelativeLayout rlDetail;
  @BindView(R.id.tv_cash_time)
  TextView tvCashTime;
  @BindView(R.id.tv_commission)
  TextView tvCommission;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  @BindView(R.id.tv_copy)
  TextView tvCopy;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.recyclerView_extra)
  RecyclerView recyclerViewExtra;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_order_detail; //设置View
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarDarkFont(false)
        .statusBarColor(R.color.colorPrimary)
        .init();

    setTitle("订单详情");
    id = getIntent().getStringExtra("id");
    Message message = Message.obtain(this, 0);
    message.str = id;
    // The reply to this request arrives in the case 0 branch of handleMessage.
    mPresenter.getData(message);
    // Sets up both lists and creates the adapters that the code-0 reply later notifies.
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.makeText(this, message);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);

    switch (message.what) {
    case 0:

      res = (BillOrderResult) message.obj;
      if (res != null) {
        // Appends the extra costs and category rows to the lists the adapters already hold,
        // instead of creating new lists.
        extraCost.addAll(res.getOrder()
            .getExtra());
        for (CategoryItem item : res.getOrder()
            .getCategory()) {
          // Pairs each category item with a BaojiaItem that copies its price and goods id and
          // starts at a quantity of zero.
          BaojiaItem baojiaItem = new BaojiaItem();
          baojiaItem.setPrice(item.getPrice());
          baojiaItem.setGoods_id(item.getGoods_id());
          baojiaItem.setNum(new BigDecimal(0));
          baojias.add(new CategoryItemBaojia(baojiaItem, item));
        }
        baoJiaAdapter.notifyDataSetChanged();
        extraServiceCostAdapter.notifyDataSetChanged();
        // times is formatted by formatSecondStr. The money fields go through
        // NumberFormatUtil.format4.
        tvEndDate.setText(MethodUtil.formatSecondStr(res.getTimes()));
        tvOrderNo.setText(res.getOrder_sn());
        tvMoney1.setText(NumberFormatUtil.format4(res.getDeposit()));
        tvMoney2.setText(NumberFormatUtil.format4(res.getTotal()));
        tvCashTime.setText("可提现时间：" + res.getPlaytime());
        tvCommission.setText(NumberFormatUtil.format4(res.getCommissionMoney()));
        tvDate.setText(res.getAddtime());
      }
      break;
    case -1:
      showMessage(message.str);
      break;
    default:
      break;
    }
  }

  /**
   * Both RecyclerViews get a vertical layout and a divider. The null checks mean repeated calls
   * reuse the existing adapters rather than replacing them.
   */
  private void initView(){
    LinearLayoutManager categoryManager = new LinearLayoutManager(this);
    categoryManager.setOrientation(LinearLayoutManager.VERTICAL);
    RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 27, getResources().getColor(R.color.white));
    UiUtil.configRecycleVier(OrderDetailActivity.this, recyclerViewCategoryBaojia,categoryManager,null,null,itemDecoration,true,true);

    LinearLayoutManager extraManager = new LinearLayoutManager(this);
    RecycleViewDivider extraDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
            getResources().getColor(R.color.line));
    UiUtil.configRecycleVier(OrderDetailActivity.this, recyclerViewExtra,extraManager,null,null,extraDivider,true,true);

    if(baoJiaAdapter==null){
      baoJiaAdapter = new CategoryBaoJiaAdapter(baojias,false);
      recyclerViewCategoryBaojia.setAdapter(baoJiaAdapter);
    }
    if(extraServiceCostAdapter==null){
      extraServiceCostAdapter = new ExtraServiceCostAdapter(extraCost);
      recyclerViewExtra.setAdapter(extraServiceCostAdapter);
    }
    extraServiceCostAdapter.notifyDataSetChanged();
    baoJiaAdapter.notifyDataSetChanged();

  }

  @Nullable
  @Override
  public OrderDetailPresenter obtainPresenter() {
    // Keeps the app component and its image loader in fields as a side effect of creating the
    // presenter.
    mAppComponent = ArtUtils.obtainAppComponentFromContext(this);
    mImageLoader = mAppComponent.imageLoader();
    return new OrderDetailPresenter(mAppComponent, new RxPermissions(this));
  }

  @OnClick({R.id.rl_detail, R.id.tv_copy})
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.rl_detail:
      // Taps before the order has loaded are ignored.
      if(res==null)
        return;
      // Passes the order id under "orderid", the extra that MyOrderDetailActivity reads.
      ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", res.getOrder().getId()).navigation(this);
      break;
    case R.id.tv_copy:
      cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      // Copies whatever the order-number view shows, so before the reply arrives it copies that
      // view's initial text.
      mClipData = ClipData.newPlainText("Label", tvOrderNo.getText().toString());
      cm.setPrimaryClip(mClipData);
      showMessage("复制成功");
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
