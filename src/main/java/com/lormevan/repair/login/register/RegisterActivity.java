/*
 * First registration step. It collects a phone number and, when CommonHelper.isPhoneNumber accepts
 * it, opens VerificationActivity with that phone and the uuid this screen received in its own
 * intent. The injected presenter is never called here, and the login link just starts
 * LoginActivity.
 */
package com.lormevan.repair.login.register;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.login.register.presenter.RegistContract;
import com.lormevan.repair.login.register.presenter.RegistPresenter;
import com.lormevan.repair.login.verify.VerificationActivity;
import com.lormevan.repair.utils.CommonHelper;
import com.lormevan.repair.utils.ToastUtil;

public class RegisterActivity extends BaseActivity<RegistPresenter> implements RegistContract.View {
    @BindView(R.id.activity_register_login_now)
    TextView mTvLogin;
    @BindView(R.id.activity_register_next)
    TextView mTvNext;
    @BindView(R.id.activity_register_username)
    EditText mEditText;
    /**
     * The uuid extra from the launching intent, passed on unchanged to VerificationActivity; it is
     * null if the launcher did not set it.
     */
    private String mUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInject() {
        // Listeners are attached here, so the bound view fields must already be set when
        // initInject runs.
        mUuid = getIntent().getStringExtra("uuid");
        getActivityComponent().inject(this);
        mTvLogin.setOnClickListener(view -> startActivity(new Intent(this, LoginActivity.class)));
        mTvNext.setOnClickListener(view -> {
            // The text is taken as typed, without trimming, so any surrounding spaces reach the
            // phone check.
            String phone = mEditText.getText().toString();
            if(CommonHelper.isPhoneNumber(phone)){
                startActivity(new Intent(this,VerificationActivity.class)
                        .putExtra("uuid",mUuid)
                        .putExtra("phone",phone));
            }else{
                // A rejected number only shows a toast, and the user stays on this screen.
                ToastUtil.show("请输入正确的手机号");
            }
        });

    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Click entry for the protocol view, reached through the debounced listener set up in
     * RegisterActivity_ViewBinding.
     */
    @OnClick(R.id.activity_register_protocol)
    void click(View view) {
        switch (view.getId()){
            case R.id.activity_register_protocol:
                break;
        }
    }

    @Override
    public void showNetworkError(int code, String msg) {

    }

    @Override
    public void showHint(String msg) {

    }
}
