/*
 * Takes the view to search as an argument, since a fragment has no window of its own. Because it
 * is typed on the abstract base, it serves all three success screens. unbind can be called once;
 * it nulls the fields and detaches the button's listener.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Binds the texts of each SuccessFragment and routes clicks on btn_submit to target.onClick().
 */
public class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  /**
   * Kept only so unbind can remove the listener, because btn_submit has no field in the fragment.
   */
  private View btnSubmitView;

  @UiThread
  public SuccessFragment_ViewBinding(final SuccessFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // Debounced, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener ends the anonymous class's hold on target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
