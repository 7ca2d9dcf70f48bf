/*
 * Fills four view fields of the activity from a view tree at construction time, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the tree to
 * search. The two-argument constructor looks up each id and casts it to its field's type, then
 * attaches a debounced click listener to the date view. Call unbind once, after construction, to
 * null the fields and detach that listener.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Binds the history screen's views and routes tv_date to onClick. Every lookup is required, so
 * the layout must contain all these ids.
 */
public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * nulled.
   */
  private View tvDateView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Fetched as a plain View first because the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded to onClick with no arguments, so the clicked view is not passed
        // on.
        target.onClick();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvDate = null;
    target.tvTips = null;
    target.mRecyclerView = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
