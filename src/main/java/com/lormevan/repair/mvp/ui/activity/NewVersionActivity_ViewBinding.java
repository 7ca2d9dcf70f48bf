/*
 * Connects NewVersionActivity's annotated view fields to views found under a root view and sends
 * taps on the update button to the activity's onClick. unbind undoes the connection once: it nulls
 * the fields, removes the click listener and drops the activity reference.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class NewVersionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The check there relies on this null to detect a second call.
   */
  private NewVersionActivity target;

  private View btnUpdateView;

  @UiThread
  public NewVersionActivity_ViewBinding(NewVersionActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionActivity_ViewBinding(final NewVersionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing or
    // the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLableTip = Utils.findRequiredViewAsType(source, R.id.tv_lable_tip, "field 'tvLableTip'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    // Kept so unbind can remove the listener even after target.btnUpdate is cleared.
    btnUpdateView = view;
    // Debouncing drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionActivity target = this.target;
    // Only one unbind is allowed. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLableTip = null;
    target.tvVersion = null;
    target.btnUpdate = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener stops the button from keeping a reference to the activity through
    // target.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
