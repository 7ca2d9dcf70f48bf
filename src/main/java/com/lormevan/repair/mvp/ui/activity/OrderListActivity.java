/*
 * Lists the technician's orders one page at a time, filtered by status tab, with pull to refresh
 * and load more. A status code arrives in the "status" extra and picks the starting tab. Tab
 * changes, refreshes and load-mores all go through getDataList, which sends the current page and
 * status to the presenter. handleMessage receives the reply and merges or replaces rows depending
 * on the page. mPage and isLoadMore record what is pending, so a failed or empty load-more can be
 * rolled back.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.presenter.OrderListPresenter;
import com.lormevan.repair.mvp.ui.adapter.IndexOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * My orders by status. The int extra "status" (0 = all, 1..5 as the Mine badges) picks the tab,
 * and the selected tab's tag is sent as ord_status.
 */
@Route(path = "/app/OrderListActivity")
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements IView {

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private IndexOrderAdapter mAdapter;
    private List<OrderItem> orders = new ArrayList<>();
    /**
     * Set only by load-more, so a failure can tell whether mPage was moved forward and must be
     * stepped back.
     */
    private boolean isLoadMore = false;
    /**
     * 1-based page number; 1 means the list is replaced rather than extended.
     */
    private int mPage = 1;
    /**
     * Status filter as a string, matching the tab tags "0" to "5".
     */
    private String type="0";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        setTitle("我的订单");
        // A missing extra gives 0, which selects the "全部" tab.
        type = String.valueOf(getIntent().getIntExtra("status", 0));

        UiUtil.configRecycleVier(this, mRecyclerView, new LinearLayoutManager(this), mPtrFrameLayout, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPage = 1;
                getDataList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is moved forward before the reply arrives; handleMessage undoes this if
                // the page fails or comes back empty.
                mPage++;
                isLoadMore = true;
                getDataList();
            }
        }, new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 27, getResources().getColor(R.color.white)), true, true);

        mAdapter = new IndexOrderAdapter(orders);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                OrderItem order = orders.get(position);

                Intent intent = new Intent(OrderListActivity.this, MyOrderDetailActivity.class);
                intent.putExtra("orderid",order.getId() );
                startActivity(intent);

            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the current status has no orders.
        mAdapter.setEmptyView(R.layout.public_empty_view, mRecyclerView);

        String[] names = {"全部", "待确认", "待上门", "处理中", "待付款", "已完成"};
        for (int i = 0; i < names.length; i++) {
            // Each tab's tag is its index as a string, and only the tab whose index equals type is
            // added as selected.
            tabLayout.addTab(tabLayout.newTab().setText(names[i]).setTag(String.valueOf(i)), String.valueOf(i).equals(type));
        }
        // The listener is added after the tabs, so selecting the starting tab sends no request;
        // the explicit call at the end of initData loads the first page.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = (String) tab.getTag();
                // A new status always starts again from page 1, so the old rows are cleared when
                // the reply arrives.
                mPage=1;
                getDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        getDataList();

    }

    private void getDataList() {
        // what 0, arg1 carries the page and str the status, which the presenter reads as its
        // request.
        Message message = Message.obtain(this, 0);
        message.arg1 = mPage;
        message.str = type;
        mPresenter.myorders(message);
    }

    @Nullable
    @Override
    public OrderListPresenter obtainPresenter() {
        return new OrderListPresenter(ArtUtils.obtainAppComponentFromContext(this), new RxPermissions(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both animations are stopped, since the reply may answer either a refresh or a load-more.
        mPtrFrameLayout.finishRefreshing();
        mPtrFrameLayout.finishLoadmore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Called before the switch, so the spinner stops on both success and failure.
        hideLoading();
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<OrderItem> list = (List<OrderItem>) message.obj;
                // Page 1 replaces the rows; later pages are added after the existing ones.
                if (mPage == 1) {
                    orders.clear();
                }
                // An empty later page steps back: if page 3 returns nothing, mPage goes back to 2
                // and the next load-more asks for page 3 again.
                if (mPage > 1 && MethodUtil.isEmpty(list)) {
                    mPage--;
                }
                // A null reply still clears page 1 but adds nothing.
                if (list != null) {
                    orders.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                if (isLoadMore) {
                    isLoadMore = false;
                }
                break;
            case -1:
                // A failed load-more undoes its page increase; a failed refresh or tab load keeps
                // page 1.
                if (isLoadMore) {
                    mPage--;
                    isLoadMore = false;
                }
                showMessage(message.str);
                break;
        }
    }

}
