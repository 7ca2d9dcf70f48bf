/*
 * Binds SortFragment's layout views to its fields with Butter Knife and wires the address button
 * to the fragment's click method. The constructor looks each view up in the source view, and
 * Butter Knife's required-view helpers throw if an id is missing or has the wrong type. unbind
 * clears every field and the listener so the fragment does not keep stale views.
 */
package com.lormevan.repair.main.sort;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.MPtrFrameLayout;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  private View tvBtnDizhiView;

  @UiThread
  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    target.tv_bx = Utils.findRequiredViewAsType(source, R.id.tv_bx, "field 'tv_bx'", TextView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mPtrFrameLayout'", MPtrFrameLayout.class);
    target.rv_homs = Utils.findRequiredViewAsType(source, R.id.rv_homs, "field 'rv_homs'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_dizhi, "field 'tv_btn_dizhi' and method 'click'");
    target.tv_btn_dizhi = Utils.castView(view, R.id.tv_btn_dizhi, "field 'tv_btn_dizhi'", TextView.class);
    // The button is kept in its own field because unbind must remove its click listener after the
    // target's field has already been set to null.
    tvBtnDizhiView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a
    // double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bx = null;
    target.mPtrFrameLayout = null;
    target.rv_homs = null;
    target.rl_title = null;
    target.tv_btn_dizhi = null;
    target.ed_search = null;
    target.rl_nodata = null;

    tvBtnDizhiView.setOnClickListener(null);
    tvBtnDizhiView = null;
  }
}
