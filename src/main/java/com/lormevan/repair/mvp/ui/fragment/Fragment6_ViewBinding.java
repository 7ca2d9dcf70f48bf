/*
 * Connects Fragment6's bound fields to the views of its layout and sends clicks on four views to
 * Fragment6.onClick; unbind undoes both. The constructor runs when ButterKnife.bind is called in
 * Fragment6.onCreateView, and unbind runs when the fragment releases its Unbinder in
 * onDestroyView. Fields are set in the constructor before any click can arrive, so onClick always
 * finds its views assigned.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class Fragment6_ViewBinding implements Unbinder {
  private Fragment6 target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the fields are
   * cleared.
   */
  private View imMsgView;
  private View imCallView;
  private View btnAddView;
  private View tvSubmitView;

  @UiThread
  public Fragment6_ViewBinding(final Fragment6 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPlanTime1 = Utils.findRequiredViewAsType(source, R.id.tv_plan_time1, "field 'tvPlanTime1'", TextView.class);
    target.llRecSuccess = Utils.findRequiredViewAsType(source, R.id.ll_rec_success, "field 'llRecSuccess'", LinearLayout.class);
    target.tvPinCount = Utils.findRequiredViewAsType(source, R.id.tv_pin_count, "field 'tvPinCount'", TextView.class);
    target.recyclerViewUsers = Utils.findRequiredViewAsType(source, R.id.recyclerView_users, "field 'recyclerViewUsers'", RecyclerView.class);
    target.llPinUser = Utils.findRequiredViewAsType(source, R.id.ll_pin_user, "field 'llPinUser'", LinearLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are found once, cast for the field and given a listener;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment6 target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvPlanTime1 = null;
    target.llRecSuccess = null;
    target.tvPinCount = null;
    target.recyclerViewUsers = null;
    target.llPinUser = null;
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

    // Listeners are removed so these views no longer reference the binding or the fragment.
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
