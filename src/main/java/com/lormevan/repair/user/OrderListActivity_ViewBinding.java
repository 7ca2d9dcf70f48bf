/*
 * ButterKnife binding for OrderListActivity: the constructor finds every required view in the
 * source view, writes it to the activity's fields, and routes five clickable views to onClicks.
 * unbind reverses this exactly once by clearing the fields and detaching the listeners it
 * attached.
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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners, including views that
   * have no activity field.
   */
  private View tvQuanbuView;

  private View tvWUncheckView;

  private View tvYUnarriveView;

  private View ivBackView;

  private View rlDataView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mPtrFrameLayout'", MPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu' and method 'onClicks'");
    target.tv_quanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    tvQuanbuView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so onClicks does not
    // run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_w_uncheck, "field 'tv_w_uncheck' and method 'onClicks'");
    target.tv_w_uncheck = Utils.castView(view, R.id.tv_w_uncheck, "field 'tv_w_uncheck'", TextView.class);
    tvWUncheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_unarrive, "field 'tv_y_unarrive' and method 'onClicks'");
    target.tv_y_unarrive = Utils.castView(view, R.id.tv_y_unarrive, "field 'tv_y_unarrive'", TextView.class);
    tvYUnarriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Data, "field 'tvDate'", TextView.class);
    target.tv_oder_num = Utils.findRequiredViewAsType(source, R.id.tv_oder_num, "field 'tv_oder_num'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // iv_back and rl_data only have a click method, so just the listener reference is kept and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'onClicks'");
    rlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views after unbinding.
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.tv_quanbu = null;
    target.tv_w_uncheck = null;
    target.tv_y_unarrive = null;
    target.tvDate = null;
    target.tv_oder_num = null;
    target.rlTitle = null;

    // Detaching the listeners stops the views from holding the activity through the click
    // closures.
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    tvWUncheckView.setOnClickListener(null);
    tvWUncheckView = null;
    tvYUnarriveView.setOnClickListener(null);
    tvYUnarriveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
  }
}
