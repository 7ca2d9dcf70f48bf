/*
 * Binds LoginActivity's views. The two-argument constructor finds the two text fields and the four
 * clickable views under a root view and stores them in the activity's fields. Each click goes
 * through a debounced listener to the activity's onClick, which switches on the view ID. The
 * clickable views are kept in this object so unbind can detach their listeners after clearing the
 * activity fields, and unbind throws if called a second time.
 */
package com.lormevan.repair.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnGetcodeView;

  private View btnLoginView;

  private View protocolView;

  private View protocol1View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Roots the lookup at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing ID or a view of another type throws, naming the field
    // in the message. Every ID here must therefore exist in the layout in use.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Each clickable view is looked up as a plain view first and then cast, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeView = view;
    // All four listeners call the same onClick, so the clicked view's ID decides the action.
    // Debouncing drops rapid repeated taps, such as a double tap on login that could otherwise
    // send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_1, "field 'tvProtocol1' and method 'onClick'");
    target.tvProtocol1 = Utils.castView(view, R.id.tv_protocol_1, "field 'tvProtocol1'", TextView.class);
    protocol1View = view;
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
    LoginActivity target = this.target;
    // Bindings are single-use: after unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.btnLogin = null;
    target.tvProtocol = null;
    target.tvProtocol1 = null;

    // Detaching the listeners keeps late clicks from reaching onClick after the fields above have
    // been nulled.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
  }
}
