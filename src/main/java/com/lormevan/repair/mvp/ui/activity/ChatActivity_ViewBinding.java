/*
 * Attaches ChatActivity's annotated fields and click handler to views found under a root view, and
 * undoes that on unbind. The one-argument constructor uses the window's decor view as the root.
 * Both buttons forward to target.onClick through debouncing listeners, and they are kept in fields
 * so unbind can detach those listeners. unbind works once; a second call throws.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lormevan.repair.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ChatActivity target;

  private View view2131230773;

  private View view2131230769;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onClick'");
    target.btnText = Utils.castView(view, R.id.btn_text, "field 'btnText'", Button.class);
    view2131230773 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'btnPic' and method 'onClick'");
    target.btnPic = Utils.castView(view, R.id.btn_pic, "field 'btnPic'", Button.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnText = null;
    target.btnPic = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners lets the button views drop the anonymous classes that hold the
    // activity.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
