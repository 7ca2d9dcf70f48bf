/*
 * Connects the earnings screen's layout views to fields of an EarningsActivity and routes taps on
 * the date text to its onClick. unbind undoes all of that. The constructor looks up each view by
 * resource ID under the given root and assigns it straight into the activity's fields, so those
 * fields must stay non-private. The date view is also kept here, because unbind has to detach its
 * listener after the target reference is already cleared. unbind may run once; a second call
 * throws.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  private View tvDateView;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // With no explicit root, the activity window's decor view is searched, so this form only works
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the ID is missing from the
    // layout or has the wrong type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    // The date view is both a field and a click source, so it is fetched once, then cast, kept and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMonthOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tv_total_earning, "field 'tvTotalEarning'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvNum = null;
    target.tvTotalOrder = null;
    target.tvDate = null;
    target.tvMonthOrderNum = null;
    target.line = null;
    target.tvTotalEarning = null;
    target.recyclerView = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
