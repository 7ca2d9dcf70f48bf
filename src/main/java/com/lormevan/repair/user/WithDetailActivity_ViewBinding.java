/*
 * ButterKnife binding for WithDetailActivity: it writes three required text views into the
 * activity's fields and routes clicks on iv_back and rl_canle to onClick through debouncing
 * listeners. unbind clears the fields and detaches both listeners, and a second call throws.
 */
package com.lormevan.repair.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

public class WithDetailActivity_ViewBinding implements Unbinder {
  private WithDetailActivity target;

  private View ivBackView;

  private View rlCanleView;

  @UiThread
  public WithDetailActivity_ViewBinding(WithDetailActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDetailActivity_ViewBinding(final WithDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_wxphone = Utils.findRequiredViewAsType(source, R.id.tv_wxphone, "field 'tv_wxphone'", TextView.class);
    // The two clickable views have no activity field; they are kept only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canle, "method 'onClick'");
    rlCanleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDetailActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_price = null;
    target.tv_wxphone = null;

    // Removing the listeners drops the closures that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCanleView.setOnClickListener(null);
    rlCanleView = null;
  }
}
