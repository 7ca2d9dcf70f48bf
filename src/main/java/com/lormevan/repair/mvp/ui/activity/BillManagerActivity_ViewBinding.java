package com.lormevan.repair.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevan.repair.R;

/**
 * Binds BillManagerActivity's views and sends the two clickable views to onClicks.
 */
public class BillManagerActivity_ViewBinding implements Unbinder {
  private BillManagerActivity target;

  private View llFrozenView;
  private View tvWithdrawalView;

  @UiThread
  public BillManagerActivity_ViewBinding(BillManagerActivity target) {
    // The decor view is the search root, so ids anywhere in the window are matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillManagerActivity_ViewBinding(final BillManagerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_profit_num = Utils.findRequiredViewAsType(source, R.id.tv_profit_num, "field 'tv_profit_num'", TextView.class);
    target.tv_frozen_num = Utils.findRequiredViewAsType(source, R.id.tv_frozen_num, "field 'tv_frozen_num'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_Withdrawal_num = Utils.findRequiredViewAsType(source, R.id.tv_Withdrawal_num, "field 'tv_Withdrawal_num'", TextView.class);
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    View view;
    // The clickable views get only click handlers, no fields.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onClicks'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frozen, "method 'onClicks'");
    llFrozenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillManagerActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_profit_num = null;
    target.tv_frozen_num = null;
    target.tv_total_income = null;
    target.tv_Withdrawal_num = null;
    target.tv_prices = null;

    // Clearing the listeners drops the views' references to the activity.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    llFrozenView.setOnClickListener(null);
    llFrozenView = null;
  }
}
