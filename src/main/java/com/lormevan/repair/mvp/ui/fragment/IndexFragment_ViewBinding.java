/*
 * Binds the views of an IndexFragment to its fields and later releases them. The constructor finds
 * each view in the given source view by id and stores it on the target. unbind must then be called
 * exactly once: it nulls every bound field and throws if the bindings were already cleared.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lormevan.repair.R;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from the source
        // or the view has a different type; only line is looked up without a type check and kept
        // as a plain View.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.msgRecyclerview = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'msgRecyclerview'", RecyclerView.class);
        target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", TwinklingRefreshLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any second unbind call reaches the
        // IllegalStateException above instead of silently succeeding.
        this.target = null;

        target.checkbox = null;
        target.msgRecyclerview = null;
        target.orderRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.line = null;
        target.tabLayout = null;
    }
}
