/*
 * ButterKnife binding for billActivity. It finds seven views under a root view and stores them in
 * the activity's fields. It gives four clickable views debounced listeners that pass the clicked
 * view to onClicks, whose switch on the view id picks the action. unbind nulls the fields and
 * removes the listeners, and it may run only once.
 */
package com.lormevan.repair.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.MPtrFrameLayout;

public class billActivity_ViewBinding implements Unbinder {
  private billActivity target;

  /**
   * These four references exist only so unbind can remove the listeners it set.
   */
  private View ivBackView;
  private View tixianView;
  private View rlZoneView;
  private View rlSyView;

  @UiThread
  public billActivity_ViewBinding(billActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public billActivity_ViewBinding(final billActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field from the description string.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mPtrFrameLayout'", MPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_profit_num = Utils.findRequiredViewAsType(source, R.id.tv_profit_num, "field 'tv_profit_num'", TextView.class);
    target.tv_frozen_num = Utils.findRequiredViewAsType(source, R.id.tv_frozen_num, "field 'tv_frozen_num'", TextView.class);
    target.tv_Withdrawal_num = Utils.findRequiredViewAsType(source, R.id.tv_Withdrawal_num, "field 'tv_Withdrawal_num'", TextView.class);
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    // One local is reused for each clickable view before it is copied into that view's field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClicks chooses its action from that view's id.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClicks'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zone, "method 'onClicks'");
    rlZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sy, "method 'onClicks'");
    rlSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    billActivity target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.tv_profit_num = null;
    target.tv_frozen_num = null;
    target.tv_Withdrawal_num = null;
    target.tv_prices = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    rlZoneView.setOnClickListener(null);
    rlZoneView = null;
    rlSyView.setOnClickListener(null);
    rlSyView = null;
  }
}
