/*
 * Collects UI helpers for screens: coloured text spans, enabling edit fields, debouncing clicks
 * and scans, the soft keyboard, list setup with pull-to-refresh, and one reused toast. The click
 * and scan checks and the toast keep static state that every caller shares, so that state belongs
 * to the process rather than to any one view.
 */
package com.lormevan.repair.app.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;

import me.jessyan.art.utils.ArtUtils;

public class UiUtil {
    /**
     * Created on the first makeText call and reused for all later messages.
     */
    public static Toast mToast;

    /**
     * 文字颜色更改
     *
     * @param timeText
     * @param startIdx
     * @param endIdx
     * @param color
     */
    public static void setTVColor(String timeText, char startIdx, char endIdx, int color, TextView tv) {
        // Colours from the first startIdx character through the first endIdx character inclusive.
        // For "a[bc]d" with '[' and ']', start is 1 and end is 5, which covers "[bc]". Both
        // characters must occur, with start before end, or setSpan rejects the range.
        int start = timeText.indexOf(startIdx);
        int end = timeText.indexOf(endIdx) + 1;
        SpannableStringBuilder style = new SpannableStringBuilder(timeText);
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }

    public static void setTvColor(String timeText, int startIdx, int endIdx, int color, TextView tv) {
        SpannableStringBuilder style = new SpannableStringBuilder(timeText);
        // endIdx is exclusive here, unlike in setTVColor.
        style.setSpan(new ForegroundColorSpan(color), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }

    /**
     * 设置文本是否可以编辑
     *
     * @param et
     * @param status
     */
    public static void setEditTextEnable(EditText et, boolean status) {
        // The focus flags follow enabled, so a disabled field cannot take focus.
        et.setEnabled(status);
        et.setFocusable(status);
        et.setFocusableInTouchMode(status);
    }

    /**
     * Holds the time of the previous isFastClick call, shared by every caller.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 判断是否是快速点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        // The very first call has no previous time and returns false.
        if (lastClickTime == 0) {
            isAllowClick = false;
        } else if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        // Updated on every call, so a run of taps each under a second apart keeps returning true.
        // Calls made 500 ms and then a further 1200 ms after a first call give true, then false.
        lastClickTime = currentTime;
        return isAllowClick;
    }

    private static long lastScanTime;
    private static final int MIN_SCAN_DELAY_TIME = 600;

    /**
     * 判断是否是快速扫描
     */
    public static boolean isFastScan() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        if (lastScanTime == 0) {
            isAllowClick = false;
        } else if (currentTime - lastScanTime <= MIN_SCAN_DELAY_TIME) {
            isAllowClick = true;
        }
        // Same rule as isFastClick, with its own 600 ms window and timestamp, so scans and clicks
        // do not affect each other.
        lastScanTime = currentTime;
        return isAllowClick;
    }

    //显示输入键盘
    public static void showInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public static final void configRecycleVier(Context context, RecyclerView xRecyclerView, TwinklingRefreshLayout refreshLayout, RefreshListenerAdapter refreshListener, boolean enableRefresh, boolean enableLoadMore){
        // Refresh setup is optional, but the RecyclerView itself is always configured.
        if (refreshLayout != null){
            SinaRefreshView refreshView = new SinaRefreshView(context);
            refreshView.setArrowResource(R.drawable.public_arrow);
            refreshView.setTextColor(0xff745d5c);
            refreshLayout.setHeaderView(refreshView);
            refreshLayout.setEnableLoadmore(enableLoadMore);
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setOnRefreshListener(refreshListener);
        }

        // Uses a vertical LinearLayoutManager here.
        ArtUtils.configRecyclerView(xRecyclerView, new LinearLayoutManager(context));

        RecycleViewDivider divider = new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 27, context.getResources().getColor(R.color.white));

        // Each call adds another decoration, so configuring the same list twice stacks dividers.
        xRecyclerView.addItemDecoration(divider);
    }

    /**
     * Same as the other overload, but with the caller's layout manager and decoration.
     */
    public static final void configRecycleVier(Context context, RecyclerView xRecyclerView, RecyclerView.LayoutManager layoutManager, TwinklingRefreshLayout refreshLayout, RefreshListenerAdapter refreshListener, RecyclerView.ItemDecoration divider, boolean enableRefresh, boolean enableLoadMore){
        if (refreshLayout != null){
            SinaRefreshView refreshView = new SinaRefreshView(context);
            refreshView.setArrowResource(R.drawable.public_arrow);
            refreshView.setTextColor(0xff745d5c);
            refreshLayout.setHeaderView(refreshView);
            refreshLayout.setEnableLoadmore(enableLoadMore);
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setOnRefreshListener(refreshListener);
        }

        ArtUtils.configRecyclerView(xRecyclerView, layoutManager);

        xRecyclerView.addItemDecoration(divider);
    }

    public static final void makeText(Context context, String message){
        // The break tag becomes a line break. message must not be null.
        if(message.contains("</br>")){
            message = message.replaceAll("</br>","\n\r");
        }
        // Text size 30 and vertical centring are applied only when the toast is first made. Later
        // calls just swap the text, so a new message replaces one still on screen.
        if (mToast == null) {
            // The application context keeps the shared toast from holding an activity.
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            // Relies on the default toast view being a LinearLayout whose first child is its
            // TextView.
            LinearLayout layout = (LinearLayout) mToast.getView();
            TextView tvTitle = (TextView) layout.getChildAt(0);
            tvTitle.setTextSize(30);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        mToast.setText(message);
        mToast.show();
    }

}
