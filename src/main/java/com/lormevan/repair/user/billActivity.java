/*
 * Shows the account summary (earnings, frozen, total withdrawn, available) and the list of bill
 * entries. Data is fetched on every resume, behind a progress dialog, and again on each
 * pull-to-refresh. Both the success and error callbacks close the dialog and end any refresh in
 * progress. The summary rows open the history, frozen-account and withdrawal screens.
 */
package com.lormevan.repair.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.BillBean;
import com.lormevan.repair.user.adapter.BillVHolder;
import com.lormevan.repair.user.presenter.BillPresenter;
import com.lormevan.repair.user.presenter.contract.BillContract;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.MPtrFrameLayout;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class billActivity extends BaseActivity<BillPresenter> implements BillContract.View {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refresh_layout)
    MPtrFrameLayout mPtrFrameLayout;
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
     * 累计提现
     */
    @BindView(R.id.tv_Withdrawal_num)
    TextView tv_Withdrawal_num;
    /**
     * 可提现金额
     */
    @BindView(R.id.tv_prices)
    TextView tv_prices;

    /**
     * Created once in initEventAndData; each successful reply replaces its contents.
     */
    private RecyclerArrayAdapter<BillBean.ListBean> mAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setDarkMode(this);
        // Colours the status bar and offsets the title bar so the title is not drawn under it.
        StatusBarUtil.setColor(this, Color.parseColor("#175CA9"), 0);
        StatusBarUtil.offsetView(this,rlTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addRefreshHeader(mPtrFrameLayout);

        // A pull runs the same fetch as onResume, but without the progress dialog.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getData();
            }
        });
        // Every row uses BillVHolder; the view type is ignored.
        mAdapter = new RecyclerArrayAdapter<BillBean.ListBean>(mContext) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BillVHolder(parent);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Fetches again on each resume, so the figures update after returning from screens opened
     * here, such as the withdrawal screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog();
        mPresenter.getData();
    }


    @OnClick({R.id.iv_back, R.id.rl_sy, R.id.rl_zone, R.id.tv_tixian})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sy://收益
                startActivity(new Intent(mContext, OrderHistoryActivity.class).putExtra("type","2"));
                break;
            case R.id.rl_zone://冻结账户
                startActivity(new Intent(mContext, FrozenActivity.class));
                break;
            case R.id.tv_tixian://提现
                startActivity(new Intent(mContext, WithdrawalActivity.class));
                break;
        }
    }

    /**
     * Closes both indicators; without refreshComplete, a pull that fails would leave the refresh
     * header spinning.
     */
    @Override
    public void showNetworkError(int code, String msg) {
        dismissProgressDialog();
        ToastUtil.show(msg);
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void Succes(BillBean bean) {
        dismissProgressDialog();
        // A null bean keeps the old list and figures and only stops the refresh.
        if (bean == null) {
            if (mPtrFrameLayout.isRefreshing()) {
                mPtrFrameLayout.refreshComplete();
            }
            return;
        }
        // Clearing before adding replaces the list, so repeated fetches do not pile up duplicate
        // rows.
        mAdapter.clear();
        mAdapter.addAll(bean.getList());
        // Appending "" turns each value into text through String.valueOf, so a null value shows as
        // "null".
        tv_profit_num.setText(bean.getStringEarning() + "");
        tv_frozen_num.setText(bean.getAccountFrozen() + "");
        tv_Withdrawal_num.setText(bean.getTotalWithdrawal() + "");
        tv_prices.setText("可提现:￥" + bean.getBalance());


        // Completion is checked because a fetch started by onResume has no refresh in progress to
        // end.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }
}
