/*
 * Wires the views of ForgetPasswordActivity. The two-argument constructor looks up each annotated
 * view by ID under a root view and stores it in the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's click method. The two clickable views are kept
 * here so unbind can detach their listeners, and unbind clears every field and works only once.
 */
package com.lormevan.repair.login.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.ActionbarLayout;
import com.lormevan.repair.widget.CountWidget;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f090045;

  private View view7f090046;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: if an ID is absent or has the wrong type they throw, naming the
    // field. A layout change that drops one of these IDs therefore breaks binding when the screen
    // starts.
    target.mActionbarLayout = Utils.findRequiredViewAsType(source, R.id.actionbar_layout, "field 'mActionbarLayout'", ActionbarLayout.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.activity_forget_username, "field 'mEdPhone'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_code, "field 'mEdCode'", EditText.class);
    target.mCountWidght = Utils.findRequiredViewAsType(source, R.id.count_widght_current_layout, "field 'mCountWidght'", CountWidget.class);
    // This view is both a bound field and a click target. It is fetched once and then cast, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.activity_forget_code_get, "field 'mTvGetCode' and method 'click'");
    target.mTvGetCode = Utils.castView(view, R.id.activity_forget_code_get, "field 'mTvGetCode'", TextView.class);
    view7f090045 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps fast taps
    // from sending duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The submit view has no field in the activity, so it is kept only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.activity_forget_submit, "method 'click'");
    view7f090046 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws rather than acting on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbarLayout = null;
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mCountWidght = null;
    target.mTvGetCode = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
  }
}
