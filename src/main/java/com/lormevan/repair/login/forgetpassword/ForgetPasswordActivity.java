/*
 * Screen for resetting a password by phone number. Clicks validate the phone field before asking
 * the presenter for a verification code, and then swap the get-code text for a running CountWidget
 * countdown. initInject obtains the presenter, sets the title and registers this activity as the
 * countdown's click listener, so tapping the widget itself can resend the code. The submit button
 * checks the phone format and that both fields are filled, showing a toast for the first check
 * that fails.
 */
package com.lormevan.repair.login.forgetpassword;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.login.forgetpassword.presenter.ForgetPasswordContract;
import com.lormevan.repair.login.forgetpassword.presenter.ForgetPasswordPresenter;
import com.lormevan.repair.utils.CommonHelper;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.ActionbarLayout;
import com.lormevan.repair.widget.CountWidget;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View, CountWidget.OnCountClickListener {
    @BindView(R.id.actionbar_layout)
    ActionbarLayout mActionbarLayout;
    @BindView(R.id.activity_forget_username)
    EditText mEdPhone;
    @BindView(R.id.activity_forget_code)
    EditText mEdCode;
    @BindView(R.id.count_widght_current_layout)
    CountWidget mCountWidght;
    @BindView(R.id.activity_forget_code_get)
    TextView mTvGetCode;
    @Override
    protected void initInject() {
        // Injection has to happen before any click handler uses mPresenter. Registering the
        // listener afterwards lets CountWidget call back into OnCountClickListener.
        getActivityComponent().inject(this);
        mActionbarLayout.setTitle("重置密码");
        mCountWidght.setOnCountClickListener(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public void showNetworkError(int code, String msg) {

    }

    @OnClick({R.id.activity_forget_code_get, R.id.activity_forget_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_code_get:
                // An invalid number leaves the views untouched and only shows a toast.
                if (CommonHelper.isPhoneNumber(mEdPhone.getText().toString())) {
                    mPresenter.getCode(mEdPhone.getText().toString());
                    // The countdown starts as soon as the request is issued, without waiting for
                    // its result. Hiding the TextView and showing the widget keeps the user from
                    // tapping get-code again during the count.
                    mCountWidght.startCount();
                    mTvGetCode.setVisibility(View.GONE);
                    mCountWidght.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show("请输入正确的手机号");
                }
                break;
            case R.id.activity_forget_submit:
                String phone = mEdPhone.getText().toString();
                String code = mEdCode.getText().toString();
                // The checks run in order and return at the first failure, so each tap shows at
                // most one toast.
                if (!CommonHelper.isPhoneNumber(phone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
        }
    }

    @Override
    public void OnCountClickListener() {
        // CountWidget calls this when it is tapped. It repeats the code request and restarts the
        // count but leaves visibility alone, because the widget is already showing.
        if (CommonHelper.isPhoneNumber(mEdPhone.getText().toString())) {
            mPresenter.getCode(mEdPhone.getText().toString());
            mCountWidght.startCount();
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }

    @Override
    public void onCountCancelListener() {

    }
}
