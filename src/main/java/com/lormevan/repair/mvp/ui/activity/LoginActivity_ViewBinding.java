/*
 * Binds LoginActivity's views for ButterKnife. The constructor looks up each view by id, assigns
 * the activity's fields and installs click listeners that forward to onClick. unbind undoes all of
 * this once and throws if called again. The listeners debounce rapid repeated clicks before
 * forwarding them.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Holds the target activity and every clicked view, so unbind can clear both sides.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View getcodeClickView;
  private View loginClickView;
  private View protocolClickView;
  private View wechatClickView;
  private View protocol1ClickView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The same view serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_wechat, "field 'imWechat' and method 'onClick'");
    target.imWechat = Utils.castView(view, R.id.im_wechat, "field 'imWechat'", ImageView.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has a click handler but no field, so it is only looked up and wired.
    view = Utils.findRequiredView(source, R.id.tv_protocol_1, "method 'onClick'");
    protocol1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of clearing the same bindings twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.btnLogin = null;
    target.tvProtocol = null;
    target.imWechat = null;

    // Removing listeners stops the views from holding references back to the activity after
    // unbind.
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    protocol1ClickView.setOnClickListener(null);
    protocol1ClickView = null;
  }
}
