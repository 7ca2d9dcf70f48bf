/*
 * Binds five HomeActivity views to their fields and routes clicks on the three tab views into
 * HomeActivity.onClick. It keeps each clicked view so unbind can detach the listeners and clear
 * every field.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * References to the three tab views, kept only so unbind can remove their click listeners.
   */
  private View homeTabClickView;
  private View grabTabClickView;
  private View mineTabClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click handler. castView then checks the
    // view's type, and both calls throw with the quoted names if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    homeTabClickView = view;
    // The debouncing listener drops clicks that arrive too close after a previous one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_grab, "field 'tabGrab' and method 'onClick'");
    target.tabGrab = Utils.castView(view, R.id.tab_grab, "field 'tabGrab'", TextView.class);
    grabTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    mineTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind: it throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabGrab = null;
    target.tabMine = null;
    target.llTab = null;
    target.flContent = null;

    // Removing the listeners stops the views from calling onClick on an activity whose fields are
    // now null.
    homeTabClickView.setOnClickListener(null);
    homeTabClickView = null;
    grabTabClickView.setOnClickListener(null);
    grabTabClickView = null;
    mineTabClickView.setOnClickListener(null);
    mineTabClickView = null;
  }
}
