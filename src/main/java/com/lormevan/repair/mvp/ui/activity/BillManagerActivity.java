package com.lormevan.repair.mvp.ui.activity;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BillItem;
import com.lormevan.repair.mvp.model.entity.response.BillResult;
import com.lormevan.repair.mvp.presenter.BillManagerPresenter;
import com.lormevan.repair.mvp.ui.adapter.BillAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Account overview showing earnings, frozen funds, total income, total withdrawn and balance,
 * followed by the bill list.
 */
@Route(path = "/app/BillManagerActivity")
public class BillManagerActivity extends BaseActivity<BillManagerPresenter> implements IView {


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * 收益
     */
    @BindView(R.id.tv_profit_num)
    TextView tv_profit_num;
    /**
     * 冻结账户
     */
    @BindView(R.id.tv_frozen_num)
    TextView tv_frozen_num;
    /**
     * 累计收入
     */
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    /**
     * 累计提现
     */
    @BindView(R.id.tv_Withdrawal_num)
    TextView tv_Withdrawal_num;
    /**
     * 可提现金额
     */
    @BindView(R.id.tv_prices)
    TextView tv_prices;

    private BillAdapter mAdapter;
    private List<BillItem> list = new ArrayList<>();



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_manager;
    }

    @Nullable
    @Override
    public BillManagerPresenter obtainPresenter() {
        return new BillManagerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        setTitle("账单管理");
        UiUtil.configRecycleVier(this, mRecyclerView, new LinearLayoutManager(this), null, null,
                new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.app_bg_gray)), true, true);
        mAdapter = new BillAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.public_empty_view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The data reloads on every resume, so returning from a withdrawal shows the new balance.
        Message message = Message.obtain(this, 0);
        message.str = "1";
        mPresenter.getBills(message);
    }


    @OnClick({R.id.ll_frozen, R.id.tv_withdrawal})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.ll_frozen://冻结账户
                ARouter.getInstance().build("/app/GuaranteeMoneyActivity").navigation(this);
                break;
            case R.id.tv_withdrawal://提现
                ARouter.getInstance().build("/app/WithdrawalActivity").navigation(this);
                break;
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                BillResult bean = (BillResult) message.obj;
                // The list is cleared first so each load replaces it instead of appending.
                list.clear();
                list.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
                // Appending "" turns whatever the getter returns into text before setText.
                tv_profit_num.setText(bean.getEarning() + "");
                tv_frozen_num.setText(bean.getAccountFrozen() + "");
                tv_total_income.setText(bean.getTotalIncome() + "");
                tv_Withdrawal_num.setText(bean.getTotalWithdrawal() + "");
                tv_prices.setText("￥" + bean.getBalance());
                break;
            case -1:
                showMessage(message.str);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }
}
