/*
 * Looks up each view of a GrabOrderFragment layout by resource id inside a given root view and
 * stores it in the matching fragment field. Seven of those views (the two city labels, the list
 * button, the hidden search bar and three tabs) are wired to the fragment's single onClick through
 * debouncing listeners. The constructor does every lookup and all wiring in one pass, and unbind
 * reverses it by clearing the fragment's fields and detaching those listeners. This class keeps
 * its own references to the clickable views so unbind can still reach them after the fragment's
 * fields are nulled.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lormevan.repair.R;

public class GrabOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private GrabOrderFragment target;

  /**
   * Each of these seven views gets a click listener in the constructor; they are kept here, apart
   * from the fragment's typed fields, so unbind can call setOnClickListener(null) on each one.
   */
  private View tvCityView;
  private View tvListBtnView;
  private View tvCity2View;
  private View llHiddenSearchView;
  private View tvTabAllView;
  private View tvTabBaoxiuView;
  private View tvTabPinxiuView;

  /**
   * Must run on the UI thread with source already inflated; a missing id or a view of the wrong
   * class makes the lookup throw, so every id used below must exist in the given layout.
   */
  @UiThread
  public GrabOrderFragment_ViewBinding(final GrabOrderFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup fails.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // For clickable views the raw View is fetched first, cast into the typed field, then kept in a
    // field and given a listener; the same local variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a fast double tap
    // reaches onClick once; all seven listeners call the same target.onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIndex = Utils.findRequiredViewAsType(source, R.id.et_index, "field 'etIndex'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn' and method 'onClick'");
    target.tvListBtn = Utils.castView(view, R.id.tv_list_btn, "field 'tvListBtn'", TextView.class);
    tvListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city2, "field 'tvCity2' and method 'onClick'");
    target.tvCity2 = Utils.castView(view, R.id.tv_city2, "field 'tvCity2'", TextView.class);
    tvCity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hidden_search, "field 'llHiddenSearch' and method 'onClick'");
    target.llHiddenSearch = Utils.castView(view, R.id.ll_hidden_search, "field 'llHiddenSearch'", LinearLayout.class);
    llHiddenSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'onClick'");
    target.tvTabAll = Utils.castView(view, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    tvTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_baoxiu, "field 'tvTabBaoxiu' and method 'onClick'");
    target.tvTabBaoxiu = Utils.castView(view, R.id.tv_tab_baoxiu, "field 'tvTabBaoxiu'", TextView.class);
    tvTabBaoxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_pinxiu, "field 'tvTabPinxiu' and method 'onClick'");
    target.tvTabPinxiu = Utils.castView(view, R.id.tv_tab_pinxiu, "field 'tvTabPinxiu'", TextView.class);
    tvTabPinxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderFragment target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on the
    // already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling these drops the fragment's references to the bound views.
    target.mapView = null;
    target.tvCity = null;
    target.etIndex = null;
    target.llSearch = null;
    target.list = null;
    target.rlSearch = null;
    target.tvListBtn = null;
    target.rlMap = null;
    target.tvCity2 = null;
    target.tvIndex = null;
    target.llHiddenSearch = null;
    target.tvTabAll = null;
    target.tvTabBaoxiu = null;
    target.tvTabPinxiu = null;
    target.llTab = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners removes the anonymous listeners, each of which captures target, from
    // the views.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvListBtnView.setOnClickListener(null);
    tvListBtnView = null;
    tvCity2View.setOnClickListener(null);
    tvCity2View = null;
    llHiddenSearchView.setOnClickListener(null);
    llHiddenSearchView = null;
    tvTabAllView.setOnClickListener(null);
    tvTabAllView = null;
    tvTabBaoxiuView.setOnClickListener(null);
    tvTabBaoxiuView = null;
    tvTabPinxiuView.setOnClickListener(null);
    tvTabPinxiuView = null;
  }
}
