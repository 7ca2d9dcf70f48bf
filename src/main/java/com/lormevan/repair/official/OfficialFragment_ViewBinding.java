/*
 * Connects OfficialFragment's annotated fields to views in a layout and routes clicks on four
 * views to onClicks. The constructor looks up each id in the source view, assigns the field and
 * keeps the clickable views so that unbind can detach their listeners. unbind then nulls every
 * field and listener, and it can run only once.
 */
package com.lormevan.repair.official;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.MPtrFrameLayout;

public class OfficialFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OfficialFragment target;

  private View quanbuView;

  private View wUncheckView;

  private View yUnarriveView;

  /**
   * rl_data has no field on the fragment; this reference exists only so its listener can be
   * detached later.
   */
  private View rlDataView;

  @UiThread
  public OfficialFragment_ViewBinding(final OfficialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a mismatched layout fails here rather than later in the fragment.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Data, "field 'tvDate'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mPtrFrameLayout'", MPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu' and method 'onClicks'");
    target.tv_quanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    quanbuView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap on a tab
    // triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_w_uncheck, "field 'tv_w_uncheck' and method 'onClicks'");
    target.tv_w_uncheck = Utils.castView(view, R.id.tv_w_uncheck, "field 'tv_w_uncheck'", TextView.class);
    wUncheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_unarrive, "field 'tv_y_unarrive' and method 'onClicks'");
    target.tv_y_unarrive = Utils.castView(view, R.id.tv_y_unarrive, "field 'tv_y_unarrive'", TextView.class);
    yUnarriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    target.tv_bx = Utils.findRequiredViewAsType(source, R.id.tv_bx, "field 'tv_bx'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.tv_oder_num = Utils.findRequiredViewAsType(source, R.id.tv_oder_num, "field 'tv_oder_num'", TextView.class);
    // A click target only: the view is looked up but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'onClicks'");
    rlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.checkbox = null;
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.tv_quanbu = null;
    target.tv_w_uncheck = null;
    target.tv_y_unarrive = null;
    target.tv_bx = null;
    target.rl_nodata = null;
    target.tv_oder_num = null;

    // Listeners are cleared so the detached views no longer reach the fragment through the click
    // handlers.
    quanbuView.setOnClickListener(null);
    quanbuView = null;
    wUncheckView.setOnClickListener(null);
    wUncheckView = null;
    yUnarriveView.setOnClickListener(null);
    yUnarriveView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
  }
}
