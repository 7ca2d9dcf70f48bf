/*
 * Binds the views of a fragment layout, including three RecyclerViews and a LinearLayout, into the
 * fields of a Fragment1 instance. Three of them (message icon, call icon, submit button) get
 * debounced click listeners that all forward to the fragment's onClick. The constructor resolves
 * every id against one root view, and unbind undoes the field and listener wiring once.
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

public class Fragment1_ViewBinding implements Unbinder{
  /**
   * Serves as the bound marker: null means unbind has already run.
   */
  private Fragment1 target;

  /**
   * Held so the listener can be removed in unbind without reading target.imMsg, which is nulled
   * first.
   */
  private View imMsgView;

  private View imCallView;

  private View btnSubmitView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.tvPinCount= Utils.findRequiredViewAsType(source, R.id.tv_pin_count, "field 'tvPinCount'", TextView.class);
    target.recyclerViewUsers= Utils.findRequiredViewAsType(source, R.id.recyclerView_users, "field 'recyclerViewUsers'", RecyclerView.class);
    target.llPinUser= Utils.findRequiredViewAsType(source, R.id.ll_pin_user, "field 'llPinUser'", LinearLayout.class);
    target.recyclerViewCategory= Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.tvDesc= Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewImg= Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvAddress= Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imAvatar= Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName= Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The lookup and the cast are separate because this view is needed twice, as the imMsg field
    // and as a click source.
    view= Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg= Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    // The listener captures the final target, so the view references the fragment until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // imMsg, imCall and btnSubmit share this handler; onClick must branch on v's id.
        target.onClick(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.im_call, "field 'imCall' and method 'onClick'");
    target.imCall= Utils.castView(view, R.id.im_call, "field 'imCall'", ImageView.class);
    imCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlanTime= Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    view= Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit= Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first so the cleared state is recorded before any field work.
    this.target = null;

    // Dropping every view reference lets the views be collected while the fragment instance stays
    // alive.
    target.tvPinCount = null;
    target.recyclerViewUsers = null;
    target.llPinUser = null;
    target.recyclerViewCategory = null;
    target.tvDesc = null;
    target.recyclerViewImg = null;
    target.tvAddress = null;
    target.imAvatar = null;
    target.tvName = null;
    target.imMsg = null;
    target.imCall = null;
    target.tvPlanTime = null;
    target.btnSubmit = null;

    // Clearing each listener removes the remaining path from these views back to the fragment.
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
