/*
 * Binds RegisterActivity's views: three fields are looked up by id, and clicks on the protocol
 * view are routed to target.click through a debouncing listener. unbind undoes this and can run
 * only once, because it clears target and throws on any later call.
 */
package com.lormevan.repair.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the string names the field in that error.
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.activity_register_login_now, "field 'mTvLogin'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.activity_register_next, "field 'mTvNext'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.activity_register_username, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_protocol, "method 'click'");
    // Kept so that unbind can detach the click listener.
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvLogin = null;
    target.mTvNext = null;
    target.mEditText = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
