/*
 * Connects PersonalActivity to its layout. The constructor looks up each required view by id under
 * source, stores it in the activity's field, and gives the tag row, the address row and the submit
 * button a click listener that forwards to onClick. unbind undoes this once: it nulls the fields,
 * removes the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private PersonalActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewLlTag;

  private View viewLlAddress;

  private View viewBtnSubmit;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.recTags = Utils.findRequiredViewAsType(source, R.id.rec_tags, "field 'recTags'", RecyclerView.class);
    // The view is found as a plain View first, so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onClick'");
    target.llTag = Utils.castView(view, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    viewLlTag = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone_2, "field 'etPhone2'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddres = Utils.findRequiredViewAsType(source, R.id.et_addres, "field 'etAddres'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etProfile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'etProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    PersonalActivity target = this.target;
    // Guards against a second unbind, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call hits the guard above.
    this.target = null;

    target.etWechat = null;
    target.etPhone = null;
    target.recTags = null;
    target.llTag = null;
    target.etEmail = null;
    target.etPhone2 = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddres = null;
    target.etQq = null;
    target.etProfile = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    viewLlTag.setOnClickListener(null);
    viewLlTag = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
