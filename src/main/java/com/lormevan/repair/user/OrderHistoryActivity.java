/*
 * Lists one month of either completed orders or earnings, chosen by the "type" extra: "1" selects
 * orders and any other value selects earnings. That choice decides which adapter is attached and
 * which presenter call loads the data. Succes fills the screen for orders and EarnsSucces for
 * earnings, and each replaces both the summary figures and the list. The month filter starts as an
 * empty string until the picker replaces it, and pull-to-refresh and the picker both reuse it when
 * reloading. Both success callbacks and showNetworkError close the progress dialog and any running
 * refresh.
 */
package com.lormevan.repair.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.EarnsResult;
import com.lormevan.repair.bean.OrderSummaryItem;
import com.lormevan.repair.bean.ShouyiBean;
import com.lormevan.repair.details.activity.MyOrderDetailActivity;
import com.lormevan.repair.details.activity.OrderDetailActivity;
import com.lormevan.repair.user.adapter.HistoryVHolder;
import com.lormevan.repair.user.adapter.ProfitVHolder;
import com.lormevan.repair.user.presenter.OrderHistoryPresenter;
import com.lormevan.repair.user.presenter.contract.OrderHistoryContract;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.NumberFormatUtil;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.TimePickUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.MPtrFrameLayout;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderHistoryActivity extends BaseActivity<OrderHistoryPresenter> implements OrderHistoryContract.View {

    /**
     * Adapter for orders mode; rows are HistoryVHolder views, and a tap opens the order detail by
     * order id.
     */
    private RecyclerArrayAdapter<OrderSummaryItem> mAdapter;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Month sent to the presenter in "yyyy-MM" form; the empty starting value is passed as it is
     * on the first load.
     */
    private String currentMonth = "";
    @BindView(R.id.refresh_layout)
    MPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Adapter for earnings mode; it is built in both modes but attached only when type is not "1".
     */
    private RecyclerArrayAdapter<ShouyiBean.DataBean> EamAdapter;
    private String type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ssss)
    TextView ssss;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#175CA9"), 0);
        StatusBarUtil.offsetView(this, rlTitle);

        type = getIntent().getStringExtra("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addRefreshHeader(mPtrFrameLayout);
        // Pulling down reloads with the month currently selected, so a refresh never resets the
        // filter.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(type.equals("1")){
                    mPresenter.getData(currentMonth);
                }else{
                    mPresenter.getEarns(currentMonth);
                }

            }
        });

        mAdapter = new RecyclerArrayAdapter<OrderSummaryItem>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HistoryVHolder(parent);
            }
        };
        EamAdapter = new RecyclerArrayAdapter<ShouyiBean.DataBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProfitVHolder(parent);
            }
        };

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderSummaryItem item = mAdapter.getItem(position);
                // Order rows open MyOrderDetailActivity with the "orderid" extra, while earnings
                // rows open OrderDetailActivity with "id".
                startActivity(new Intent(mContext, MyOrderDetailActivity.class).putExtra("orderid",item.getOrder_id()));
            }
        });
        EamAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ShouyiBean.DataBean item = EamAdapter.getItem(position);
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id",item.getOrderid()));
            }
        });
        // A success callback or showNetworkError dismisses the dialog shown here.
        showProgressDialog();

        if(type.equals("1")){
            // In orders mode the labels read "Completed orders" and "Completed count".
            tv_title.setText("已完成订单");
            ssss.setText("完成单量");
            mRecyclerView.setAdapter(mAdapter);
            mPresenter.getData(currentMonth);
        }else{
            // In earnings mode the labels read "Total earnings" and "Completed earnings".
            tv_title.setText("总收益");
            ssss.setText("完成收益");
            mRecyclerView.setAdapter(EamAdapter);



            mPresenter.getEarns(currentMonth);

        }

    }

    @Override
    public void Succes(EarnsResult res) {
        // The headline shows the overall order count and the tip shows the count for the selected
        // month, both passed through NumberFormatUtil.format4; a null result shows zero for both.
        dismissProgressDialog();
        if (res!=null) {

            tvNum.setText(""+ NumberFormatUtil.format4(res.getOrders()));
            tvTips.setText(String.format("单量  %s", NumberFormatUtil.format4(res.getMonthOrders())));
        }else{
            tvNum.setText(""+ 0);
            tvTips.setText(String.format("单量 0 "));
        }

        // Cleared before adding, so a reload replaces the rows instead of appending to them; with
        // a null result the list ends up empty.
        mAdapter.clear();
        if (res != null) {
            mAdapter.addAll(res.getList());
        }
        // Loads started on open or from the picker are not pull refreshes, so refreshComplete is
        // called only while a pull is in progress.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void EarnsSucces(ShouyiBean res) {
        dismissProgressDialog();
        if (res!=null) {

            // Earnings totals are shown as returned, without format4, and the tip line shows the
            // earnings for the selected period.
            tvNum.setText(""+ res.getTotal());
            tvTips.setText(String.format("收益  %s", res.getThis_total()));
        }else{
            tvNum.setText(""+ 0);
            tvTips.setText(String.format("收益 0 "));
        }

        EamAdapter.clear();
        if (res != null) {
            EamAdapter.addAll(res.getData());
        }
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showNetworkError(int code, String msg) {
        dismissProgressDialog();
        // The list and summary keep their previous contents; only the dialog and any running
        // refresh are closed.
        ToastUtil.show(msg);
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }


    @OnClick(R.id.tv_date)
    public void onClick() {
        // The picker opens on the current month value and offers only year and month; its title
        // reads "Select month".
        TimePickerDialog build = TimePickUtil.getBuilder(this, currentMonth, "选择月份", Type.YEAR_MONTH).setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The picked time is stored as "yyyy-MM" for requests and shown as year and month
                // with Chinese unit characters, then the list for the active mode is reloaded.
                currentMonth = MethodUtil.formatMilles(millseconds, "yyyy-MM");
                tvDate.setText(MethodUtil.formatMilles(millseconds, "yyyy年MM月"));
                showProgressDialog();
                if(type.equals("1")){
                    mPresenter.getData(currentMonth);
                }else{
                    mPresenter.getEarns(currentMonth);
                }

            }
        }).build();
        build.show(getSupportFragmentManager(), "timeselect");
    }

    @OnClick(R.id.iv_back)
    public void finisClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

}
