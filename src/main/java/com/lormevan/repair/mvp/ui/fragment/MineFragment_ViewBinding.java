/*
 * Of the 25 fragment fields filled here, 16 are also click targets, and the logout button, which
 * has no field, is a 17th. All 17 listeners call one onClick(View), so the fragment tells them
 * apart by view id. The private view fields exist only so unbind can detach those listeners, and
 * unbind must not run twice.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.app.view.HorizontalProgressBar;

/**
 * Binds MineFragment's fields to views found by id in the inflated source view and routes the
 * clickable rows and the logout button to the fragment's onClick. unbind reverses both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null here means the bindings are
   * already gone.
   */
  private MineFragment target;

  /**
   * Each of these 17 holds a view that has a listener, so that unbind can detach it; nothing else
   * reads them.
   */
  private View llOrderCountView;
  private View llEarnView;
  private View llBalanceView;
  private View tvOrderFinishView;
  private View tvOrderUnpayView;
  private View tvOrderDoingView;
  private View tvOrderUnarriveView;
  private View tvOrderUncheckView;
  private View rlPersonalView;
  private View rlZhangdanView;
  private View rlQrcodeView;
  private View rlOrderListView;
  private View rlCustomView;
  private View rlFeedbackView;
  private View rlAboutUsView;
  private View rlMessageView;
  private View btnLoginoutView;

  /**
   * Must run on the UI thread after the layout is inflated; every lookup throws if its id is
   * absent, so a layout missing any of these views fails here.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind and given a listener.
    View view;
    // These four are display-only: found and cast in one call, with no listener.
    target.tvGonghao = Utils.findRequiredViewAsType(source, R.id.tv_gonghao, "field 'tvGonghao'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    // horizontalProgress is the app's own HorizontalProgressBar, so the layout's view with this id
    // must be of that class.
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.horizontalProgress, "field 'horizontalProgress'", HorizontalProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The quoted description names both the field and the method; the exception reports it if
    // ll_order_count is missing.
    view = Utils.findRequiredView(source, R.id.ll_order_count, "field 'llOrderCount' and method 'onClick'");
    // castView throws if the view it found is not a LinearLayout.
    target.llOrderCount = Utils.castView(view, R.id.ll_order_count, "field 'llOrderCount'", LinearLayout.class);
    llOrderCountView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before a reset posted to
    // the main thread has run, so a quick double tap yields a single onClick call; the flag is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so unbind has to detach this
        // listener to release the fragment.
        target.onClick(p0);
      }
    });
    // Display-only, like tv_earns and tv_balance below.
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    // Same find, cast, store and listen sequence as ll_order_count; ll_balance below repeats it.
    view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llEarn' and method 'onClick'");
    target.llEarn = Utils.castView(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    llEarnView = view;
    // Every listener body is identical; only the view p0 passed on differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEarns = Utils.findRequiredViewAsType(source, R.id.tv_earns, "field 'tvEarns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The five tv_order_* views are both text fields and click targets, and each is cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_finish, "field 'tvOrderFinish' and method 'onClick'");
    target.tvOrderFinish = Utils.castView(view, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    tvOrderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order_unpay through tv_order_uncheck copy this block with their own ids.
    view = Utils.findRequiredView(source, R.id.tv_order_unpay, "field 'tvOrderUnpay' and method 'onClick'");
    target.tvOrderUnpay = Utils.castView(view, R.id.tv_order_unpay, "field 'tvOrderUnpay'", TextView.class);
    tvOrderUnpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_doing, "field 'tvOrderDoing' and method 'onClick'");
    target.tvOrderDoing = Utils.castView(view, R.id.tv_order_doing, "field 'tvOrderDoing'", TextView.class);
    tvOrderDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_unarrive, "field 'tvOrderUnarrive' and method 'onClick'");
    target.tvOrderUnarrive = Utils.castView(view, R.id.tv_order_unarrive, "field 'tvOrderUnarrive'", TextView.class);
    tvOrderUnarriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_uncheck, "field 'tvOrderUncheck' and method 'onClick'");
    target.tvOrderUncheck = Utils.castView(view, R.id.tv_order_uncheck, "field 'tvOrderUncheck'", TextView.class);
    tvOrderUncheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from rl_personal to rl_message are RelativeLayouts that follow the same click
    // pattern; the avatar and name between them are not clickable.
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onClick'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Avatar and name are display-only, bound between the clickable rows.
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // rl_zhangdan to rl_message have one block each, in the same order as the fields declared
    // above.
    view = Utils.findRequiredView(source, R.id.rl_zhangdan, "field 'rlZhangdan' and method 'onClick'");
    target.rlZhangdan = Utils.castView(view, R.id.rl_zhangdan, "field 'rlZhangdan'", RelativeLayout.class);
    rlZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode' and method 'onClick'");
    target.rlQrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    rlQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'onClick'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    rlOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom, "field 'rlCustom' and method 'onClick'");
    target.rlCustom = Utils.castView(view, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
    rlCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order here matches the order in unbind. Adding a row means adding the view field, the
    // lookup block, and both lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_message is the last field-backed click target before the logout button, which has no
    // field.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_loginout has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
    // Without this reference unbind could not reach the button to remove its listener.
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Logout goes to the same onClick(View) as the rows, so the fragment must recognise it by
        // R.id.btn_loginout.
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the fragment with null view fields and all 17 views without listeners; a second call
   * throws before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // All 25 view fields are nulled, so the fragment no longer refers to views of the unbound
    // layout.
    target.tvGonghao = null;
    target.tvZhuanye = null;
    target.horizontalProgress = null;
    target.tvScore = null;
    // Clickable fields are nulled here too; their listeners are removed separately below through
    // the saved views.
    target.llOrderCount = null;
    target.tvTotalOrder = null;
    target.llEarn = null;
    target.tvEarns = null;
    target.llBalance = null;
    target.tvBalance = null;
    target.tvOrderFinish = null;
    target.tvOrderUnpay = null;
    target.tvOrderDoing = null;
    target.tvOrderUnarrive = null;
    target.tvOrderUncheck = null;
    target.rlPersonal = null;
    target.imAvatar = null;
    target.tvName = null;
    target.rlZhangdan = null;
    target.rlQrcode = null;
    target.rlOrderList = null;
    target.rlCustom = null;
    target.rlFeedback = null;
    target.rlAboutUs = null;
    target.rlMessage = null;

    // Each listener holds target, so removing it breaks the view's reference to the fragment; the
    // saved view is then dropped as well.
    llOrderCountView.setOnClickListener(null);
    llOrderCountView = null;
    llEarnView.setOnClickListener(null);
    llEarnView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    tvOrderFinishView.setOnClickListener(null);
    tvOrderFinishView = null;
    tvOrderUnpayView.setOnClickListener(null);
    tvOrderUnpayView = null;
    tvOrderDoingView.setOnClickListener(null);
    tvOrderDoingView = null;
    tvOrderUnarriveView.setOnClickListener(null);
    tvOrderUnarriveView = null;
    tvOrderUncheckView.setOnClickListener(null);
    tvOrderUncheckView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    rlZhangdanView.setOnClickListener(null);
    rlZhangdanView = null;
    rlQrcodeView.setOnClickListener(null);
    rlQrcodeView = null;
    rlOrderListView.setOnClickListener(null);
    rlOrderListView = null;
    rlCustomView.setOnClickListener(null);
    rlCustomView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
  }
}
