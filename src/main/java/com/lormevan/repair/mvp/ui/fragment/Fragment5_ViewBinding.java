/*
 * Binds Fragment5's views to its @BindView fields and sends clicks on im_msg, im_call and
 * btn_submit to Fragment5.onClick. The constructor finds every view by id in the inflated source
 * view, and a missing or wrongly typed view throws there. The binding keeps the three clickable
 * views so unbind can remove their listeners. unbind nulls the target's fields, and it throws if
 * called twice.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks this binding as spent.
   */
  private Fragment5 target;

  private View imMsgView;
  private View imCallView;
  private View btnSubmitView;

  /**
   * Fragment5.onCreateView reaches this through ButterKnife.bind, passing the view the base class
   * inflated.
   */
  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPlanTime1 = Utils.findRequiredViewAsType(source, R.id.tv_plan_time1, "field 'tvPlanTime1'", TextView.class);
    target.tvPinCount = Utils.findRequiredViewAsType(source, R.id.tv_pin_count, "field 'tvPinCount'", TextView.class);
    target.recyclerViewUsers = Utils.findRequiredViewAsType(source, R.id.recyclerView_users, "field 'recyclerViewUsers'", RecyclerView.class);
    target.llPinUser = Utils.findRequiredViewAsType(source, R.id.ll_pin_user, "field 'llPinUser'", LinearLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found once, then cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg = Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    // The listener captures target, so it keeps the fragment reachable until unbind removes it.
    // Rapid repeat clicks are dropped by the debouncing listener.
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
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // btn_submit is the third click target. In Fragment5.onClick it starts the contact request.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second unbind fails here. Fragment5 calls unbind once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvPlanTime1 = null;
    target.tvPinCount = null;
    target.recyclerViewUsers = null;
    target.llPinUser = null;
    target.imAvatar = null;
    target.tvName = null;
    target.imMsg = null;
    target.imCall = null;
    target.tvPlanTime = null;
    target.llTip = null;
    target.btnSubmit = null;

    // Clearing each listener releases the fragment from views that may outlive it.
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
