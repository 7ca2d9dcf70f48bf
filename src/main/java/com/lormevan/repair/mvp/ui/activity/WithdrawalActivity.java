/*
 * Withdrawal screen: on start it asks the presenter for the user's data to show the WeChat
 * account, and the submit button sends the typed amount. Both requests pass a Message aimed at
 * this activity, and the replies arrive in handleMessage. There, what selects the outcome: 0 fills
 * in the account, 1 reports success and closes the screen, and -1 shows the error text.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.response.PersonalResult;
import com.lormevan.repair.mvp.presenter.WithdrawalPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 提现
 */
@Route(path = "/app/WithdrawalActivity")
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements IView {


    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount; // 微信账号
    @BindView(R.id.et_amount)
    EditText etAmount; // 提现金额

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Nullable
    @Override
    public WithdrawalPresenter obtainPresenter() {
        // The presenter is built from the app component reached through this activity's context.
        return new WithdrawalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Light status bar icons on colorPrimary; fitsSystemWindows keeps the content below the
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        setTitle("提现");
        // The user info names the WeChat account the money goes to.
        mPresenter.getData(Message.obtain(this, 0));
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // obj must be a PersonalResult here; a WeChat value abc, for example, gives 微信（abc）.
            case 0:
                PersonalResult result = (PersonalResult) message.obj;
                tvWechatAccount.setText(String.format("微信（%s）", result.getWechat()));
                break;
            case 1:
                showMessage("提现成功！");
                finish();
                break;
            // Shows message.str as the error; what values other than 0, 1 and -1 fall through with
            // no effect.
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The amount must be a number before it is sent.
        if (!MethodUtil.isNumber(etAmount.getText().toString())) {
            showMessage("请输入正确数值");
            return;
        }
        // what 1 matches the success case in handleMessage; the amount is sent as the raw text the
        // check just accepted.
        mPresenter.submit(Message.obtain(this, 1), etAmount.getText().toString());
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
