/*
 * ButterKnife binding for PersonFragment. The constructor looks up every annotated view in the
 * inflated layout, assigns the fragment's view fields and wires each click target to onClicks, and
 * unbind reverses all of this. Views that only carry a click handler are kept in private fields
 * only so unbind can remove their listeners. The constructor has to run once per inflated layout
 * before any field is read, and unbind may run at most once afterwards.
 */
package com.lormevan.repair.main.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;
import com.lormevan.repair.utils.HorizontalProgressBar;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private PersonFragment target;

  private View llOrderCountView;
  private View llEarnView;
  private View llBalanceView;
  private View ivScodeView;
  private View rlCustomView;
  private View rlFeedbackView;
  private View rlAboutUsView;
  private View rlOrderView;
  private View rlZhangdanView;
  private View btnLoginoutView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field or
   * method from the description, when an id is missing from source. A layout change that drops a
   * view therefore fails at bind time rather than later as a null field.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGonghao = Utils.findRequiredViewAsType(source, R.id.tv_gonghao, "field 'tvGonghao'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    // Click targets that are also fields are first fetched as plain views, so one lookup serves
    // both the listener and the cast. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_order_count, "field 'llOrderCount' and method 'onClicks'");
    target.llOrderCount = Utils.castView(view, R.id.ll_order_count, "field 'llOrderCount'", LinearLayout.class);
    llOrderCountView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after it accepts one,
    // and that pause is shared by every such listener. A quick double tap on any of these views
    // therefore runs onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llEarn' and method 'onClicks'");
    target.llEarn = Utils.castView(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    llEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClicks'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.horizontalProgress, "field 'horizontalProgress'", HorizontalProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvEarns = Utils.findRequiredViewAsType(source, R.id.tv_earns, "field 'tvEarns'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
    // iv_scode, the rl_ rows and the logout button have no field in the fragment, so they only get
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_scode, "method 'onClicks'");
    ivScodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom, "method 'onClicks'");
    rlCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClicks'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClicks'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClicks'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhangdan, "method 'onClicks'");
    rlZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClicks'");
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance survives.
    target.imAvatar = null;
    target.tvName = null;
    target.tvGonghao = null;
    target.tvZhuanye = null;
    target.llOrderCount = null;
    target.llEarn = null;
    target.llBalance = null;
    target.horizontalProgress = null;
    target.tvScore = null;
    target.tvTotalOrder = null;
    target.tvEarns = null;
    target.tvBalance = null;
    target.progressBar = null;

    // Each listener is removed before its view reference is dropped, so the old views stop holding
    // listeners that point back to the fragment.
    llOrderCountView.setOnClickListener(null);
    llOrderCountView = null;
    llEarnView.setOnClickListener(null);
    llEarnView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    ivScodeView.setOnClickListener(null);
    ivScodeView = null;
    rlCustomView.setOnClickListener(null);
    rlCustomView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlZhangdanView.setOnClickListener(null);
    rlZhangdanView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
  }
}
