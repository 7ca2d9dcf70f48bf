/*
 * Second registration step. It reads phone and uuid from the intent, requests an SMS code as soon
 * as it opens, and shows a CountWidget countdown in place of the get-code text. Tapping the
 * countdown requests a new code and restarts it. The next button checks the password locally, then
 * sends phone, code, password and uuid to the presenter, whose success callback opens
 * MainActivity.
 */
package com.lormevan.repair.login.verify;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.login.verify.presenter.VerificationContract;
import com.lormevan.repair.login.verify.presenter.VerificationPresenter;
import com.lormevan.repair.main.home.MainActivity;
import com.lormevan.repair.utils.CommonHelper;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.CountWidget;

public class VerificationActivity extends BaseActivity<VerificationPresenter> implements VerificationContract.View, CountWidget.OnCountClickListener {
    @BindView(R.id.activity_verify_code)
    EditText mEtCode;
    @BindView(R.id.activity_verify_psw)
    EditText mEtPsw;
    @BindView(R.id.count_widght_current_layout)
    CountWidget mCountWidget;
    @BindView(R.id.activity_verify_get_code)
    TextView mTvGetCode;
    private String mUuid;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initInject() {
        // mPresenter must be set here, because initEventAndData calls it right away.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The launching intent must carry extras; RegisterActivity supplies both uuid and phone.
        mUuid = getIntent().getExtras().getString("uuid");
        mPhone = getIntent().getExtras().getString("phone");
        //进入页面发一次验证码
        mPresenter.getVerifyCode(mPhone);
        // Hides the get-code text and shows the running countdown while the first code is pending.
        mTvGetCode.setVisibility(View.GONE);
        mCountWidget.startCount();
        // Once this is registered, taps on the widget reach OnCountClickListener.
        mCountWidget.setOnCountClickListener(this);
        mCountWidget.setVisibility(View.VISIBLE);
    }


    @Override
    public void showHint(String msg) {

    }

    @Override
    public void showNetworkError(int code, String msg) {
        // Network errors are shown as toasts word for word, while showHint drops its message.
        ToastUtil.show(msg);
    }

    @OnClick(R.id.activity_verify_next)
    void click(View view){
        switch (view.getId()){
            case R.id.activity_verify_next:
                // If CommonHelper.check rejects the password, a toast is shown and no request is
                // made; for example, abc12345 passes, while abc12 is too short.
                if(!CommonHelper.check(mEtPsw.getText().toString(), "[A-Za-z0-9]{6,22}$")){
                    ToastUtil.show("密码必须由6-22位的字母和数字组成");
                    return;
                }
                // The code field is sent as typed, with no local check.
                mPresenter.verify(mPhone , mEtCode.getText().toString(),mEtPsw.getText().toString(),mUuid);
                break;
        }
    }

    @Override
    public void success() {
        // MainActivity is started without flags, so this activity stays on the back stack.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void OnCountClickListener() {
        // Requests a fresh code for the same phone and restarts the countdown.
        mPresenter.getVerifyCode(mPhone);
        mCountWidget.startCount();
    }

    @Override
    public void onCountCancelListener() {

    }

}
