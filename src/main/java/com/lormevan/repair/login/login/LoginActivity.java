/*
 * Login screen where the user enters a phone number, requests a verification code and signs in
 * with it through LoginPresenter. On start it asks the presenter for version data, whose result
 * supplies the service and privacy agreement URLs that open in WebViewActivity. A Handler-driven
 * countdown on the get-code button starts when the presenter reports the code was sent, stops in
 * onPause and resumes in onResume. A successful login opens MainActivity and finishes this screen,
 * and exiting by the back key takes two presses within 1.5 seconds.
 */
package com.lormevan.repair.login.login;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.login.login.presenter.LoginContract;
import com.lormevan.repair.login.login.presenter.LoginPresenter;
import com.lormevan.repair.main.home.MainActivity;
import com.lormevan.repair.user.WebViewActivity;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.ToastUtil;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_protocol_1)
    TextView tvProtocol1;
    /**
     * Time of the last back press in milliseconds; 0 until the first press.
     */
    private long mTimeRecord = 0;
    /**
     * Null until UpSucces delivers the version data, so the protocol links do nothing before then.
     */
    private VersionResult results;
    private boolean secondsRun;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    Handler handler = new Handler();
    /**
     * Seconds left in the countdown. The value 60 means idle, and 1 to 59 mean a count is running.
     */
    private int recLen = 60;
    /**
     * Each run is one tick. Starting from 60, the first run shows 59s and reposts itself every
     * 1000 ms. When recLen reaches 0 it resets to 60, re-enables the button and stops reposting,
     * so the button unlocks about 59 seconds after the first tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                btnGetcode.setEnabled(false);
                btnGetcode.setText("重发验证码" + recLen + "s");
                btnGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnGetcode.setBackgroundResource(R.drawable.btn_versioncode_pressed);
                handler.postDelayed(this, 1000);
            } else {
                recLen = 60;
                btnGetcode.setEnabled(true);
                btnGetcode.setText("获取验证码");
                btnGetcode.setTextColor(getResources().getColor(R.color.white));
                btnGetcode.setBackgroundResource(R.drawable.public_btn_bg_login);
                handler.removeCallbacks(runnable);
            }
        }
    };

    @Override
    protected void initEventAndData() {
        // The version request goes out once per creation of the screen, and its answer arrives
        // through UpSucces.
        mPresenter.getVersion();
    }

    @Override
    public void showNetworkError(int status, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public void logining() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void SuceesCode() {
        ToastUtil.show("获取验证码成功！");
        // The short 100 ms delay makes the button switch to its counting state almost immediately.
        handler.postDelayed(runnable, 100);

    }

    @Override
    public void UpSucces(VersionResult results) {
        this.results = results;

    }

    @OnClick({R.id.btn_getcode, R.id.btn_login, R.id.tv_protocol, R.id.tv_protocol_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcode:
                // Only emptiness is checked here, not the number's format. Focus moves to the code
                // field so the user can type the code next.
                if (!MethodUtil.isEmpty(etUsername.getText().toString())) {
                    mPresenter.getcode(etUsername.getText().toString());
                    etCode.requestFocus();
                } else {
                    ToastUtil.show("请输入手机号！");
                }

                break;
            case R.id.btn_login:
                // Both fields must be non-empty. The presenter reports success through logining.
                if (MethodUtil.isEmpty(etUsername.getText().toString()) || MethodUtil.isEmpty(etCode.getText().toString())) {
                    ToastUtil.show("请输入手机号或验证码！");
                } else {
                    mPresenter.login(etUsername.getText().toString(), etCode.getText().toString());
                }
                break;
            case R.id.tv_protocol:
                if (results != null) startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", results.getServiceAgreementUrl())
                        .putExtra("title", "服务协议"));
                break;
            case R.id.tv_protocol_1:
                if (results != null) startActivity(new Intent(mContext, WebViewActivity.class)
                      .putExtra("url", results.getPrivacyAgreement())
                      .putExtra("title", "隐私政策"));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11200 ms are 1200 ms apart, which is within 1500, so
            // the second press finishes the screen. A press at 12000 after one at 10000 only shows
            // the toast. Because the timestamp updates on every press, each toast starts a new
            // window.
            if (Math.abs(mTimeRecord - System.currentTimeMillis()) <= 1500) {
                finish();
            } else {
                ToastUtil.show("再次点击退出");
            }
            mTimeRecord = System.currentTimeMillis();
            // Returning true consumes the back key, so the default finish does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping the ticks while paused freezes recLen, so the count resumes from the same
        // value.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a count in progress restarts. At 60 the button is idle, so a fresh screen does not
        // start counting.
        if (recLen > 0 && recLen < 60) handler.postDelayed(runnable, 100);
    }
}
