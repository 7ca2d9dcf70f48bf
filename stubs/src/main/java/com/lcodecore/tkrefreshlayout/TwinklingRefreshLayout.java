// Stand-in for the unserved TwinklingRefreshLayout library: FrameLayout around one scrolling child with pull-to-refresh / pull-to-load.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View header;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private float downY;
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        if (header != null) removeView(header);
        header = headerView;
        if (header == null) return;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (loading) return;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loading = false;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    /** The pull direction this move would start: 1 = refresh, -1 = load more, 0 = none. */
    private int pull(float dy) {
        View c = content();
        if (dy > slop && enableRefresh && (c == null || !c.canScrollVertically(-1))) return 1;
        if (dy < -slop && enableLoadmore && (c == null || !c.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Refresh or load-more starts when the finger lifts after moving just past the touch
            // slop, with no drag or animation. The library drags its header or footer with the
            // finger and starts only on release past their height.
            int p = pull(ev.getY() - downY);
            if (p == 1) startRefresh();
            else if (p == -1) startLoadMore();
        }
        return true;
    }
}
