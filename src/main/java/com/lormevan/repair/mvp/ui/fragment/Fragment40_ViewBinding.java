/*
 * Binds the views of a Fragment40 layout to the fragment's fields and clears them again. The
 * constructor looks up each required view by id from the inflated source view and assigns it to
 * the matching field on the target. It also routes clicks on three views to target.onClick. unbind
 * reverses all of this, and it may run only once per binding.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Holds the target fragment plus the three clickable views, so that unbind can detach their
 * listeners later.
 */
public class Fragment40_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and unbind uses that as its "already cleared" marker.
   */
  private Fragment40 target;

  /**
   * The three views below are kept only so unbind can clear their click listeners; the target's
   * own fields are nulled separately.
   */
  private View imMsgView;
  private View imCallView;
  private View btnSubmitView;

  /**
   * This must run on the UI thread after the layout is inflated. A missing id or a wrong view type
   * makes ButterKnife throw here, and the quoted description names the field in that error.
   */
  @UiThread
  public Fragment40_ViewBinding(final Fragment40 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. The view is first found
    // untyped, then cast, then kept.
    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and onClick, so a failed lookup reports both bindings.
    view = Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg = Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending. A double tap therefore does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as im_msg. Both icons share the single onClick, which tells them apart by view
    // id.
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
    // et_start is bound as a TextView. etDay below is bound as an EditText, so only that field is
    // typed for editing.
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.recyclerViewCategoryBaojia = Utils.findRequiredViewAsType(source, R.id.recyclerView_category_baojia, "field 'recyclerViewCategoryBaojia'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.recyclerViewExtra = Utils.findRequiredViewAsType(source, R.id.recyclerView_extra, "field 'recyclerViewExtra'", RecyclerView.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    target.recyclerViewConstruction = Utils.findRequiredViewAsType(source, R.id.recyclerView_construction, "field 'recyclerViewConstruction'", RecyclerView.class);
    target.rgbPing = Utils.findRequiredViewAsType(source, R.id.rgb_ping, "field 'rgbPing'", RatingBar.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The third and last view wired to onClick. Views bound without a listener are not tracked for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llWorkDay = Utils.findRequiredViewAsType(source, R.id.ll_work_day, "field 'llWorkDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment40 target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the binding no longer holds the
    // fragment.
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
    target.rgbPing = null;
    target.recyclerViewComment = null;
    target.tvComment = null;
    target.btnSubmit = null;
    target.llComment = null;
    target.tvAmount = null;
    target.llWorkDay = null;

    // Removing the listeners drops the anonymous classes that capture target. Without this, a view
    // that outlives the fragment would keep it reachable.
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
