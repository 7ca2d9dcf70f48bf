package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Connects PickBaojiaActivity to its layout: the constructor fills the image, text, list and
 * button fields by id, and the button's debouncing listener calls onClick. unbind nulls the
 * fields, removes the listener and drops the target, and throws if called twice.
 */
public class PickBaojiaActivity_ViewBinding implements Unbinder {
  private PickBaojiaActivity target;

  private View viewBtnSubmit;

  @UiThread
  public PickBaojiaActivity_ViewBinding(PickBaojiaActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickBaojiaActivity_ViewBinding(final PickBaojiaActivity target, View source) {
    this.target = target;

    View view;
    target.imItem = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be cast into btnSubmit, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    PickBaojiaActivity target = this.target;
    // Guards against a second unbind, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imItem = null;
    target.tvItem = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    // Removes the listener, so the button no longer holds the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
