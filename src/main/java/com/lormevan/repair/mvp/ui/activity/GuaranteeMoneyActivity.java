/*
 * Shows frozen-money totals and the list of frozen entries, filtered by tab. Each tab carries a
 * tag that goes to the presenter as message.str with what 1. handleMessage case 1 then refreshes
 * the three total labels and replaces the list contents in place. Tapping an entry opens the order
 * detail screen for that entry's order number. Messages -1 and 0 are ignored.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.FreezingItem;
import com.lormevan.repair.mvp.model.entity.response.FreezingResult;
import com.lormevan.repair.mvp.presenter.GuaranteeMoneyPresenter;
import com.lormevan.repair.mvp.ui.adapter.FreezingAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/GuaranteeMoneyActivity")
public class GuaranteeMoneyActivity extends BaseActivity<GuaranteeMoneyPresenter> implements IView {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_total_tixian)
    TextView tvTotalTixian;
    @BindView(R.id.tv_total_earns)
    TextView tvTotalEarns;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter shares the list below, so replies change that list in place and then notify.
     */
    FreezingAdapter adapter;
    List<FreezingItem> list = new ArrayList<>();

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        setTitle("冻结金额明细");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        // The tags "0", "2" and "3" are what each tab sends to the presenter as its filter.
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag("0"));
        tabLayout.addTab(tabLayout.newTab().setText("冻结佣金").setTag("2"));
        tabLayout.addTab(tabLayout.newTab().setText("冻结质保金").setTag("3"));
        // The listener is added after the tabs, so it misses the selection of the first tab that
        // happens while the tabs are added.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Message message = Message.obtain(GuaranteeMoneyActivity.this);
                message.what = 1;
                message.str = (String) tab.getTag();
                mPresenter.getData(message);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab loads its data again. This also serves the first load, because the
            // select call below hits a tab that is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Message message = Message.obtain(GuaranteeMoneyActivity.this);
                message.what = 1;
                message.str = (String) tab.getTag();
                mPresenter.getData(message);
            }
        });
        // The first added tab is already selected, so this call goes to onTabReselected and
        // requests the data for tag "0".
        tabLayout.getTabAt(0).select();

        UiUtil.configRecycleVier(this, recyclerView, new LinearLayoutManager(this), null, null, new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.app_bg_gray)), true, true);
        adapter = new FreezingAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the entry's order number under "id". The position indexes the shared
                // list, which matches what the adapter shows after each notify.
                ARouter.getInstance().build("/app/OrderDetailActivity").withString("id", list.get(position).getOrder_sn()).navigation(GuaranteeMoneyActivity.this);
            }
        });
        adapter.setEmptyView(R.layout.public_empty_view, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public GuaranteeMoneyPresenter obtainPresenter() {
        return new GuaranteeMoneyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                // The list is cleared even on a null result, so a null reply shows the empty view
                // instead of rows from another tab; the labels keep their old values in that case.
                FreezingResult result = (FreezingResult) message.obj;
                list.clear();
                if (result != null) {
                    tvNum.setText(NumberFormatUtil.format4(result.getFrozenMoney()));
                    tvTotalTixian.setText("总冻结佣金：" + NumberFormatUtil.format4(result.getCommissionMoney()));
                    tvTotalEarns.setText("总冻结质保金：" + NumberFormatUtil.format4(result.getDepositMoney()));
                    // result.getList() must not be null, or addAll throws.
                    list.addAll(result.getList());
                }
                // Notifies in both cases so that the adapter reflects the cleared or refilled
                // list.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_guarantee_money;
    }
}
