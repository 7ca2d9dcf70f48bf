/*
 * Looks up five views of a GuaranteeMoneyActivity layout, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root view it is given. unbind may run only
 * once per binding.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class GuaranteeMoneyActivity_ViewBinding implements Unbinder {
  private GuaranteeMoneyActivity target;

  @UiThread
  public GuaranteeMoneyActivity_ViewBinding(GuaranteeMoneyActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeMoneyActivity_ViewBinding(GuaranteeMoneyActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has the wrong type, the call
    // throws, and the quoted field name appears in the error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvTotalEarns = Utils.findRequiredViewAsType(source, R.id.tv_total_earns, "field 'tvTotalEarns'", TextView.class);
    target.tvTotalTixian = Utils.findRequiredViewAsType(source, R.id.tv_total_tixian, "field 'tvTotalTixian'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeMoneyActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tabLayout = null;
    target.tvTotalEarns = null;
    target.tvTotalTixian = null;
    target.recyclerView = null;
  }
}
