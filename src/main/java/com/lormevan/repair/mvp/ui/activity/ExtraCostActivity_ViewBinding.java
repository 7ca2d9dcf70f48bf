/*
 * Binds the extra-cost screen's sum text, submit button and list to ExtraCostActivity's fields and
 * forwards submit taps to its onClick through a debouncing listener. The submit view is also held
 * here so that unbind can remove its listener after nulling every field. A second unbind throws.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class ExtraCostActivity_ViewBinding implements Unbinder {
  private ExtraCostActivity target;

  private View tvSubmitView;

  @UiThread
  public ExtraCostActivity_ViewBinding(ExtraCostActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraCostActivity_ViewBinding(final ExtraCostActivity target, View source) {
    this.target = target;

    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // The submit view is fetched once for both the field and the listener, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraCostActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.tvSubmit = null;
    target.recyclerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
