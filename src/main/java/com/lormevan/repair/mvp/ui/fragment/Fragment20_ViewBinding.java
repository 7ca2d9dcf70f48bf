/*
 * Connects Fragment20's fields and click handling to its layout. The constructor looks up each
 * view by id, stores it in the matching fragment field, and gives the six clickable views a
 * listener that forwards to Fragment20.onClick. unbind undoes all of this, clearing every field
 * and detaching the listeners, and may run only once per instance. Fragment20 gets an instance
 * from ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class Fragment20_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private Fragment20 target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View tvNavView;
  private View imMsgView;
  private View imCallView;
  private View btnAddView;
  private View tvSubmitView;
  private View etStartView;

  @UiThread
  public Fragment20_ViewBinding(final Fragment20 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // mismatch surfaces at bind time rather than as a later null.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Views with both a field and a click handler are found once, cast for the field, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_nav, "field 'tvNav' and method 'onClick'");
    target.tvNav = Utils.castView(view, R.id.tv_nav, "field 'tvNav'", TextView.class);
    tvNavView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg = Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_call, "field 'imCall' and method 'onClick'");
    target.imCall = Utils.castView(view, R.id.im_call, "field 'imCall'", ImageView.class);
    imCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.recyclerViewCategoryBaojia = Utils.findRequiredViewAsType(source, R.id.recyclerView_category_baojia, "field 'recyclerViewCategoryBaojia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewExtra = Utils.findRequiredViewAsType(source, R.id.recyclerView_extra, "field 'recyclerViewExtra'", RecyclerView.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_start, "field 'etStart' and method 'onClick'");
    // The start-date field is a click target; tapping it opens the date picker in
    // Fragment20.onClick.
    target.etStart = Utils.castView(view, R.id.et_start, "field 'etStart'", TextView.class);
    etStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etDay has no click handler; its text is read only when the order is submitted.
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment20 target = this.target;
    // A second unbind throws instead of running again on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer keeps the fragment reachable.
    this.target = null;

    target.tvOrderNo = null;
    target.tvType = null;
    target.tvOrderStatus = null;
    target.tvNav = null;
    target.tvAddress = null;
    target.imAvatar = null;
    target.tvName = null;
    target.imMsg = null;
    target.imCall = null;
    target.tvPlanTime = null;
    target.recyclerViewCategoryBaojia = null;
    target.btnAdd = null;
    target.recyclerViewExtra = null;
    target.llBaojia = null;
    target.line = null;
    target.tvSum = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.etStart = null;
    target.etDay = null;

    // Listeners are removed so the kept views no longer call into the fragment; this relies on the
    // constructor having stored each of them.
    tvNavView.setOnClickListener(null);
    tvNavView = null;
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    etStartView.setOnClickListener(null);
    etStartView = null;
  }
}
