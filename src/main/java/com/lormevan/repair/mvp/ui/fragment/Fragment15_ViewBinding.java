/*
 * Looks up the views of a fragment layout from a root view and stores each one in the matching
 * field of the given Fragment15. It also routes clicks on four of those views (navigation text,
 * message icon, call icon, submit button) to the fragment's single onClick. The constructor does
 * all binding at once, and unbind later reverses it exactly once. Binding must happen before any
 * of those fields are read, and unbind must follow before the views are dropped.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lormevan.repair.R;

public class Fragment15_ViewBinding implements Unbinder{
  /**
   * Non-null only while bound; unbind sets it to null and uses that as its already-cleared flag.
   */
  private Fragment15 target;

  /**
   * Kept apart from the target's fields so unbind can still reach this view to remove its listener
   * after target.tvNav has been nulled.
   */
  private View tvNavView;

  private View imMsgView;

  private View imCallView;

  private View btnSubmitView;

  @UiThread
  public Fragment15_ViewBinding(final Fragment15 target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo= Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType= Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderStatus= Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.mapView= Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Found as a plain View first because the same instance is stored both as a field and as a
    // click source; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_nav, "field 'tvNav' and method 'onClick'");
    target.tvNav= Utils.castView(view, R.id.tv_nav, "field 'tvNav'", TextView.class);
    tvNavView = view;
    // The debouncing listener drops rapid repeated clicks, and the anonymous class holds the final
    // target, so this view keeps the fragment reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same onClick, so it must tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.tvAddress= Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imAvatar= Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName= Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view= Utils.findRequiredView(source, R.id.im_msg, "field 'imMsg' and method 'onClick'");
    target.imMsg= Utils.castView(view, R.id.im_msg, "field 'imMsg'", ImageView.class);
    imMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.im_call, "field 'imCall' and method 'onClick'");
    target.imCall= Utils.castView(view, R.id.im_call, "field 'imCall'", ImageView.class);
    imCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlanTime= Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    view= Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit= Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment15 target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the flag is set even if a later step throws.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.tvOrderNo = null;
    target.tvType = null;
    target.tvOrderStatus = null;
    target.mapView = null;
    target.tvNav = null;
    target.tvAddress = null;
    target.imAvatar = null;
    target.tvName = null;
    target.imMsg = null;
    target.imCall = null;
    target.tvPlanTime = null;
    target.btnSubmit = null;

    // Removing listeners breaks the view-to-fragment reference held by each anonymous listener.
    tvNavView.setOnClickListener(null);
    tvNavView = null;
    imMsgView.setOnClickListener(null);
    imMsgView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
