/*
 * Shows one month's completed orders with the overall and monthly counts, starting at the current
 * month. initData builds the list and asks the presenter for the current month's data. The reply
 * comes back through handleMessage, which fills the two counters and the rows. Picking another
 * month from the date label repeats the same request for that month, and tapping a row opens that
 * order's detail screen.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.TimePickUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.OrderSummaryItem;
import com.lormevan.repair.mvp.model.entity.response.EarnsResult;
import com.lormevan.repair.mvp.presenter.OrderHistoryPresenter;
import com.lormevan.repair.mvp.ui.adapter.SummaryOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Completed orders of the picked month ("yyyy-MM", starting at the current month) with the totals.
 */
@Route(path = "/app/OrderHistoryActivity")
public class OrderHistoryActivity extends BaseActivity<OrderHistoryPresenter> implements IView {

    /**
     * Created in initData over `list`, the same list object that handleMessage refills.
     */
    private SummaryOrderAdapter mAdapter;
    /**
     * The adapter's backing data: it is only ever cleared and refilled, never replaced, so the
     * adapter keeps seeing the current rows.
     */
    private List<OrderSummaryItem> list = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The month sent to the presenter, in "yyyy-MM" form; it also presets the picker, while tvDate
     * shows the same month as "yyyy年MM月".
     */
    private String currentMonth = MethodUtil.formatMilles(System.currentTimeMillis(), "yyyy-MM");
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        setTitle("已完成订单");
        UiUtil.configRecycleVier(this, mRecyclerView, new LinearLayoutManager(this), null, null,
                new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.app_bg_gray)), true, true);

        // The adapter holds `list` itself, so the position passed to a row click indexes straight
        // into `list`.
        mAdapter = new SummaryOrderAdapter(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderSummaryItem item = list.get(position);
                // The detail screen receives the row's order id under the "orderid" key.
                startActivity(new Intent(OrderHistoryActivity.this, MyOrderDetailActivity.class).putExtra("orderid",item.getOrderid()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the chosen month has no orders.
        mAdapter.setEmptyView(R.layout.public_empty_view);

        // The label and currentMonth are each formatted from the clock separately, so both name
        // the current month when the screen opens.
        tvDate.setText(MethodUtil.formatMilles(System.currentTimeMillis(), "yyyy年MM月"));
        // what 0 tags the request; the presenter answers with the same code and an EarnsResult in
        // obj.
        mPresenter.getData(Message.obtain(this, 0, currentMonth));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                EarnsResult res = (EarnsResult) message.obj;
                // getOrders fills the overall completed count and getMonthOrders the picked
                // month's count, both passed through format4.
                tvNum.setText("完成单量："+ NumberFormatUtil.format4(res.getOrders()));
                tvTips.setText(String.format("单量  %s", NumberFormatUtil.format4(res.getMonthOrders())));

                // Clearing and refilling the same list the adapter holds means
                // notifyDataSetChanged is enough to redraw it.
                list.clear();
                list.addAll(res.getList());
                mAdapter.notifyDataSetChanged();
                break;
            // -1 is the failure reply, whose text arrives in message.str.
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @OnClick(R.id.tv_date)
    public void onClick() {
        // The picker opens on currentMonth; a confirmed pick updates the request key and the label
        // from the same millis, then reloads.
        TimePickUtil.getBuilder(this, currentMonth, "选择月份", Type.YEAR_MONTH).setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Without this update, the next opening of the picker and any later request would
                // still use the old month.
                currentMonth = MethodUtil.formatMilles(millseconds, "yyyy-MM");
                tvDate.setText(MethodUtil.formatMilles(millseconds, "yyyy年MM月"));
                mPresenter.getData(Message.obtain(OrderHistoryActivity.this, 0, currentMonth));
            }
        }).build().show(getSupportFragmentManager(), "timeselect");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_history;
    }

    @Nullable
    @Override
    public OrderHistoryPresenter obtainPresenter() {
        return new OrderHistoryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

}
