/*
 * Connects NewVersionActivity's annotated fields to views in its layout and sends taps on the
 * update button to the activity's onClick. Unbind reverses this so the activity no longer holds
 * the views. Binding needs the layout to be set already, and unbind can run only once.
 */
package com.lormevan.repair.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class NewVersionActivity_ViewBinding implements Unbinder {
  private NewVersionActivity target;

  /**
   * Held separately so unbind can still detach the listener after the target's field has been
   * cleared.
   */
  private View btnUpdateView;

  @UiThread
  public NewVersionActivity_ViewBinding(NewVersionActivity target) {
    // Binds against the window's decor view, which contains the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionActivity_ViewBinding(final NewVersionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLableTip = Utils.findRequiredViewAsType(source, R.id.tv_lable_tip, "field 'tvLableTip'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Looked up as a plain View first because the button serves both as a field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick does not start the download twice.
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
    // Setting target to null first makes a second unbind call fail here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLableTip = null;
    target.tvVersion = null;
    target.btnUpdate = null;
    target.tvTitle = null;
    target.tvContent = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
