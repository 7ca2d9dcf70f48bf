/*
 * Binds seven LastPickBaojiaActivity views to their fields and routes clicks on the submit and add
 * buttons to the activity's onClick. It keeps the two clicked views so unbind can detach their
 * listeners after clearing the fields.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class LastPickBaojiaActivity_ViewBinding implements Unbinder {
  private LastPickBaojiaActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two buttons.
   */
  private View btnSubmitClickView;
  private View btnAddClickView;

  @UiThread
  public LastPickBaojiaActivity_ViewBinding(LastPickBaojiaActivity target) {
    // Uses the decor view as the search root, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastPickBaojiaActivity_ViewBinding(final LastPickBaojiaActivity target, View source) {
    this.target = target;

    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // Required lookup shared by the field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    // Debounced clicks: a repeat tap too soon after the previous one is ignored, so submit does
    // not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.imItem = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Same pattern for the add button, with the cast checking for a Button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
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
    LastPickBaojiaActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.btnSubmit = null;
    target.rlSubmit = null;
    target.imItem = null;
    target.tvItem = null;
    target.recyclerView = null;
    target.btnAdd = null;

    // Detaching the listeners stops later taps from calling onClick on an activity whose view
    // fields are now null.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
