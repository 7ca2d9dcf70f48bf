/*
 * Lists the user's orders page by page, with pull-to-refresh, load-more, three filter tabs and a
 * month picker. Every request goes through mPresenter.getDataList(mPage, type, data), and the
 * presenter answers through either showOfficialList or showNetworkError. The fields mPage,
 * isLoadMore, type and data are the shared state between these paths: tabs and the picker reset
 * the page and change the filters, load-more moves the page forward, and the callbacks either
 * merge the rows into the adapter or roll the page back.
 */
package com.lormevan.repair.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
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
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.details.activity.MyOrderDetailActivity;
import com.lormevan.repair.official.holder.HomeNoImageVHolder;
import com.lormevan.repair.user.presenter.OrderListPresenter;
import com.lormevan.repair.user.presenter.contract.OrderListContract;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.TimePickUtil;
import com.lormevan.repair.widget.MPtrFrameLayout;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import q.rorbin.badgeview.QBadgeView;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.refresh_layout)
    MPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Initial value is the current month as "yyyy-MM". The picker opens at this value, and each
     * pick overwrites it.
     */
    String currentMonth = MethodUtil.formatMilles(System.currentTimeMillis(),"yyyy-MM");
    private RecyclerArrayAdapter<HomeBean.OrderListBean> mAdapter;
    /**
     * True only while a load-more request is outstanding; showNetworkError uses it to decide
     * whether to undo the page increment.
     */
    private boolean isLoadMore = false;
    /**
     * Pages are numbered from 1, and page 1 means the adapter is replaced rather than appended to.
     */
    private int mPage = 1;
    /**
     * Tab filter sent to the presenter: "1" for tv_quanbu, "2" for tv_w_uncheck, "3" for
     * tv_y_unarrive.
     */
    private String type="1";
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;
    @BindView(R.id.tv_w_uncheck)
    TextView tv_w_uncheck;
    @BindView(R.id.tv_y_unarrive)
    TextView tv_y_unarrive;
    @BindView(R.id.tv_Data)
    TextView tvDate;
    @BindView(R.id.tv_oder_num)
    TextView tv_oder_num;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Month filter: empty means no month, otherwise "yyyy-MM" from the picker. Every tab click
     * clears it.
     */
    private String data ="";
    private QBadgeView badge, badge1;
    @Override
    protected void initInject() {
        // The injector sets mPresenter here, before initEventAndData issues any request.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#175CA9"), 0);
        StatusBarUtil.offsetView(this,rlTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        addRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh keeps the current tab and month and only restarts at page 1, so the
                // response replaces the list.
                mPage = 1;
                mPresenter.getDataList(mPage,type,data);
            }
        });

        mAdapter = new RecyclerArrayAdapter<HomeBean.OrderListBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeNoImageVHolder(parent);
            }
        };

        // The page is advanced before the request; showOfficialList steps it back on an empty
        // page, and showNetworkError steps it back on failure.
        addLoadMoreOption(mAdapter, () -> {
            mPage++;
            isLoadMore = true;
            mPresenter.getDataList(mPage,type,data);
        });

        // The tapped row's orderid is the only data passed to the detail screen.
        mAdapter.setOnItemClickListener(position -> {

                HomeBean.OrderListBean order = mAdapter.getItem(position);

                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                intent.putExtra("orderid",order.getOrderid() );
                startActivity(intent);

        });


        mRecyclerView.setAdapter(mAdapter);
        // The badge views are created once here and are only bound to their tabs when the first
        // response arrives.
        badge = new QBadgeView(this);
        badge1 = new QBadgeView(this);

        // The dialog shown here is dismissed by whichever callback answers first.
        showProgressDialog();
        mPresenter.getDataList(mPage,type,data);

    }

    @Override
    public void showOfficialList(HomeBean homeBean) {
        dismissProgressDialog();
        // The counts arrive as strings and are parsed with Integer.valueOf, which throws
        // NumberFormatException on non-numeric text.
        badge.bindTarget(tv_w_uncheck).setBadgeNumber(Integer.valueOf(homeBean.getNot_total())).setGravityOffset(5,0,true).setBadgeGravity(Gravity.END|Gravity.TOP).setBadgeTextSize(8,true);
        badge1.bindTarget(tv_y_unarrive).setBadgeNumber(Integer.valueOf(homeBean.getFinish_total())).setGravityOffset(5,0,true).setBadgeGravity(Gravity.END|Gravity.TOP).setBadgeTextSize(8,true);
        // Page 1 replaces the rows, and later pages append to them.
        if (mPage == 1) {
            mAdapter.clear();
        }
        // An empty later page undoes the increment, so the next load-more asks for the same page
        // again: mPage 3 with no rows goes back to 2, and the next load-more requests 3 again.
        if (mPage > 1 && homeBean.getOrderList().isEmpty()) {
            mPage--;
        }
        // A total of exactly "0" hides the count line; any other string is shown after the label.
        if (homeBean.getList_total().equals("0")){
            tv_oder_num.setVisibility(View.GONE);
        }else {
            tv_oder_num.setVisibility(View.VISIBLE);
            tv_oder_num.setText("单量合计："+homeBean.getList_total());
        }
        mAdapter.addAll(homeBean.getOrderList());
        if (isLoadMore) {
            isLoadMore = false;
        }
        // Stops the pull-to-refresh header only when this response came from a pull.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_data,R.id.tv_quanbu,R.id.tv_w_uncheck, R.id.tv_y_unarrive})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quanbu:
                // Each tab resets the same state: it highlights itself, goes back to page 1,
                // clears the month filter and label, and reloads. No progress dialog is shown for
                // these requests.
                type="1";
                tv_quanbu.setTextColor(getResources().getColor(R.color.text_orange));
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.base_black));
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.base_black));
                mPage=1;
                data ="";
                tvDate.setText("选择日期");
                mPresenter.getDataList(mPage,type,data);
                break;
            case R.id.tv_w_uncheck:
                type="2";
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.text_orange));
                tv_quanbu.setTextColor(getResources().getColor(R.color.base_black));
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.base_black));
                mPage=1;
                data ="";
                tvDate.setText("选择日期");
                mPresenter.getDataList(mPage,type,data);
                break;
            case R.id.tv_y_unarrive:
                type="3";
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.text_orange));
                tv_quanbu.setTextColor(getResources().getColor(R.color.base_black));
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.base_black));
                mPage=1;
                data ="";
                tvDate.setText("选择日期");
                mPresenter.getDataList(mPage,type,data);
                break;

            case R.id.rl_data:
                // Picks a year and month only, starting from currentMonth.
                TimePickUtil.getBuilder(mContext, currentMonth, "选择月份", Type.YEAR_MONTH).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        String day="";
                        String re="";


                        // Stored so the next time the picker opens it starts at the month just
                        // chosen.
                        currentMonth =MethodUtil.formatMilles(millseconds,"yyyy-MM");
                        tvDate.setText(MethodUtil.formatMilles(millseconds,"yyyy年MM月"));
                        // "yyyy年MM月" -> "yyyy-MM"
                        day =MethodUtil.formatMilles(millseconds,"yyyy年MM月");
                        // Replacing 年 with "-" and dropping 月 turns the label format into the same
                        // "yyyy-MM" shape that currentMonth uses.
                        day =day.replace("年","-");
                        re =day.replace("月","");
                        data =re;

                        // Setting page 1 makes the response replace the current rows rather than
                        // append to them.
                        mPage=1;

                        mPresenter.getDataList(mPage,type,data);
                    }
                }).build().show(getSupportFragmentManager(), "timeselect");
                break;
        }
    }

    @Override
    public void showNetworkError(int errCode, String errMsg) {

        dismissProgressDialog();
        // Only a failed load-more rolls the page back, and pauseMore stops the footer from loading
        // again on its own. A failed page-1 request leaves mPage unchanged.
        if (isLoadMore) {
            mPage--;
            isLoadMore = false;
            mAdapter.pauseMore();
        }
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }

        showHint(errMsg);
    }


}
