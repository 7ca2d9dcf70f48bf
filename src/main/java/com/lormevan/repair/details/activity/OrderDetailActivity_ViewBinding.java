/*
 * Binds OrderDetailActivity's view fields by resource id and wires its back and copy views so that
 * clicks reach onClicks. The constructor does all of the lookups and throws if any required view
 * is missing or of the wrong type. unbind reverses the binding exactly once: it nulls the fields
 * and detaches both listeners. The fields set here match the activity's @BindView declarations,
 * and the two click ids match its @OnClick list.
 */
package com.lormevan.repair.details.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Clearing it in unbind makes a second unbind call throw.
   */
  private OrderDetailActivity target;

  /**
   * The back and copy views have no field on the activity, so this binding keeps the only
   * references needed to remove their listeners later.
   */
  private View ivBackView;
  private View tvCopyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set for
    // these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException. The quoted field name is
    // included in the message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tv_zbj = Utils.findRequiredViewAsType(source, R.id.tv_zbj, "field 'tv_zbj'", TextView.class);
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_zbj_time = Utils.findRequiredViewAsType(source, R.id.tv_zbj_time, "field 'tv_zbj_time'", TextView.class);
    target.tv_yj_time = Utils.findRequiredViewAsType(source, R.id.tv_yj_time, "field 'tv_yj_time'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_item1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'll_item1'", LinearLayout.class);
    target.ll_item2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'll_item2'", LinearLayout.class);
    target.ll_item3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'll_item3'", LinearLayout.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.im_item1 = Utils.findRequiredViewAsType(source, R.id.im_item1, "field 'im_item1'", ImageView.class);
    target.im_item2 = Utils.findRequiredViewAsType(source, R.id.im_item2, "field 'im_item2'", ImageView.class);
    target.im_item3 = Utils.findRequiredViewAsType(source, R.id.im_item3, "field 'im_item3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicks'");
    ivBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the first. The clicked view is handed to onClicks, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClicks'");
    tvCopyView = view;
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
    // The local copy lets the fields be cleared after target itself is nulled. The second-call
    // check comes first, so a repeated unbind changes nothing.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recyclerViewImg = null;
    target.tv_zbj = null;
    target.tv_yj = null;
    target.tv_zbj_time = null;
    target.tv_yj_time = null;
    target.tv_order_sn = null;
    target.tv_desc = null;
    target.ll_item1 = null;
    target.ll_item2 = null;
    target.ll_item3 = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.im_item1 = null;
    target.im_item2 = null;
    target.im_item3 = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
