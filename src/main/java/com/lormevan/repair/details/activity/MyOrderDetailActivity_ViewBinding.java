/*
 * Binds MyOrderDetailActivity's view fields to views looked up by resource id in a root view, and
 * wires eight clickable views so that every click is forwarded to the activity's onClicks method.
 * Some views are both stored in an activity field and given a listener, while others only get a
 * listener. The constructor does all of the lookups and wiring at once. unbind undoes it by
 * nulling the activity's fields and detaching every listener, and it may be called only once per
 * binding.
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

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private MyOrderDetailActivity target;

  /**
   * These eight views are kept here, not only on the activity, so unbind can detach their
   * listeners. Four of them (back, copy, order button, sg button) have no field on the activity at
   * all.
   */
  private View tvContactsView;
  private View tvArdderView;
  private View tvBtnYesView;
  private View rlEnclosureView;
  private View ivBackView;
  private View tvCopyView;
  private View rlOrderBtnView;
  private View rlSgBtnView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once the
   * activity's layout has been set.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view has the
   * wrong type. The quoted text, such as "field 'rlTitle'", names the binding in that error
   * message.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a lookup and a click listener.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_monye = Utils.findRequiredViewAsType(source, R.id.tv_monye, "field 'tv_monye'", TextView.class);
    target.ll_item1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'll_item1'", LinearLayout.class);
    target.ll_item2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'll_item2'", LinearLayout.class);
    target.ll_item3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'll_item3'", LinearLayout.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.im_item1 = Utils.findRequiredViewAsType(source, R.id.im_item1, "field 'im_item1'", ImageView.class);
    target.im_item2 = Utils.findRequiredViewAsType(source, R.id.im_item2, "field 'im_item2'", ImageView.class);
    target.im_item3 = Utils.findRequiredViewAsType(source, R.id.im_item3, "field 'im_item3'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The view is first looked up as a plain View, then cast, because the same instance is needed
    // both as the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_contacts, "field 'tv_contacts' and method 'onClicks'");
    target.tv_contacts = Utils.castView(view, R.id.tv_contacts, "field 'tv_contacts'", TextView.class);
    tvContactsView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first. It passes the clicked view to onClicks, so the activity must tell
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The field name tvPlanTime1 differs from its id tv_plan_time. Renaming either one means
    // updating this line.
    target.tvPlanTime1 = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ardder, "field 'tv_ardder' and method 'onClicks'");
    target.tv_ardder = Utils.castView(view, R.id.tv_ardder, "field 'tv_ardder'", TextView.class);
    tvArdderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // recyclerView1 and recyclerView3 are looked up by their own ids. Any layout used with this
    // binding must contain both.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_yes, "field 'tv_btn_yes' and method 'onClicks'");
    target.tv_btn_yes = Utils.castView(view, R.id.tv_btn_yes, "field 'tv_btn_yes'", TextView.class);
    tvBtnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.iv_dowm = Utils.findRequiredViewAsType(source, R.id.iv_dowm, "field 'iv_dowm'", ImageView.class);
    target.rl_gqi_time = Utils.findRequiredViewAsType(source, R.id.rl_gqi_time, "field 'rl_gqi_time'", RelativeLayout.class);
    target.rl_gqi = Utils.findRequiredViewAsType(source, R.id.rl_gqi, "field 'rl_gqi'", RelativeLayout.class);
    // A RelativeLayout is both stored as a field and made clickable. Its listener goes to the same
    // onClicks as the text views.
    view = Utils.findRequiredView(source, R.id.rl_enclosure, "field 'rl_enclosure' and method 'onClicks'");
    target.rl_enclosure = Utils.castView(view, R.id.rl_enclosure, "field 'rl_enclosure'", RelativeLayout.class);
    rlEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // From here on, views are bound for clicks only. The "method 'onClicks'" text appears in the
    // error if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicks'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_order_btn, "method 'onClicks'");
    rlOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sg_btn, "method 'onClicks'");
    rlSgBtnView = view;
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
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to the views after unbinding. Any use
    // of these fields afterwards sees null.
    target.rlTitle = null;
    target.iv_type = null;
    target.tv_order = null;
    target.tv_monye = null;
    target.ll_item1 = null;
    target.ll_item2 = null;
    target.ll_item3 = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.im_item1 = null;
    target.im_item2 = null;
    target.im_item3 = null;
    target.tv_desc = null;
    target.tv_contacts = null;
    target.tvPlanTime1 = null;
    target.tv_ardder = null;
    target.recyclerView1 = null;
    target.recyclerView3 = null;
    target.tv_btn_yes = null;
    target.ll_top = null;
    target.ll_down = null;
    target.tv_star_time = null;
    target.tv_day = null;
    target.recyclerViewImg = null;
    target.iv_up = null;
    target.iv_dowm = null;
    target.rl_gqi_time = null;
    target.rl_gqi = null;
    target.rl_enclosure = null;

    // Each listener is an anonymous class holding target, so it is detached from its view before
    // the reference is dropped.
    tvContactsView.setOnClickListener(null);
    tvContactsView = null;
    tvArdderView.setOnClickListener(null);
    tvArdderView = null;
    tvBtnYesView.setOnClickListener(null);
    tvBtnYesView = null;
    rlEnclosureView.setOnClickListener(null);
    rlEnclosureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlOrderBtnView.setOnClickListener(null);
    rlOrderBtnView = null;
    rlSgBtnView.setOnClickListener(null);
    rlSgBtnView = null;
  }
}
