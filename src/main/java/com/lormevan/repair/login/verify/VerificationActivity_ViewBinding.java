/*
 * Binds VerificationActivity's two input fields, the CountWidget and the get-code text by id, and
 * routes clicks on the next button to target.click through a debouncing listener. unbind clears
 * those fields and the listener; it works once and throws on any later call, because target is
 * already null.
 */
package com.lormevan.repair.login.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.CountWidget;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View viewNext;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the string identifies
    // the field in that error.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.activity_verify_code, "field 'mEtCode'", EditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.activity_verify_psw, "field 'mEtPsw'", EditText.class);
    target.mCountWidget = Utils.findRequiredViewAsType(source, R.id.count_widght_current_layout, "field 'mCountWidget'", CountWidget.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.activity_verify_get_code, "field 'mTvGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_verify_next, "method 'click'");
    // Saved only so that unbind can remove the click listener.
    viewNext = view;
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
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind fail at the check above.
    this.target = null;

    target.mEtCode = null;
    target.mEtPsw = null;
    target.mCountWidget = null;
    target.mTvGetCode = null;

    // Detaching the listener drops its captured reference to the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
