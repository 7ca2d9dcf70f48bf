/*
 * Connects Fragment30's annotated view fields to views found by id under a root view and routes
 * clicks on the message and call icons to Fragment30.onClick. Every lookup requires the view to
 * exist and have the stated type; the descriptive string names the field in the error raised
 * otherwise. unbind sets every field back to null and detaches both click listeners, and works
 * only once for each binding.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class Fragment30_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null here marks the binding as already cleared.
   */
  private Fragment30 target;

  /**
   * Kept so unbind can remove the listeners placed on these two views.
   */
  private View imMsgView;
  private View imCallView;

  @UiThread
  public Fragment30_ViewBinding(final Fragment30 target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Click-bound views are found untyped first so that the same View gets both the listener and
    // the cast for the field.
    view = Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg = Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_call, "field 'imCall' and method 'onClick'");
    target.imCall = Utils.castView(view, R.id.im_call, "field 'imCall'", ImageView.class);
    imCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.recyclerViewCategoryBaojia = Utils.findRequiredViewAsType(source, R.id.recyclerView_category_baojia, "field 'recyclerViewCategoryBaojia'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.recyclerViewExtra = Utils.findRequiredViewAsType(source, R.id.recyclerView_extra, "field 'recyclerViewExtra'", RecyclerView.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    target.recyclerViewConstruction = Utils.findRequiredViewAsType(source, R.id.recyclerView_construction, "field 'recyclerViewConstruction'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // line is stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llWorkDay = Utils.findRequiredViewAsType(source, R.id.ll_work_day, "field 'llWorkDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment30 target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvType = null;
    target.tvOrderStatus = null;
    target.tvDesc = null;
    target.recyclerViewImg = null;
    target.tvAddress = null;
    target.imAvatar = null;
    target.tvName = null;
    target.imMsg = null;
    target.imCall = null;
    target.tvPlanTime = null;
    target.etStart = null;
    target.label = null;
    target.etDay = null;
    target.recyclerViewCategoryBaojia = null;
    target.btnAdd = null;
    target.recyclerViewExtra = null;
    target.llBaojia = null;
    target.recyclerViewConstruction = null;
    target.btnSubmit = null;
    target.line = null;
    target.tvSum = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.tvAmount = null;
    target.llWorkDay = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
  }
}
