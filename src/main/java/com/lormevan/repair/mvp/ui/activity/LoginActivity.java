/*
 * The login screen, offering two ways in: a username plus a verification code, or WeChat
 * authorization. Clicks in onClick become framework Message requests to LoginPresenter, each built
 * with a what code. Results come back through handleMessage under the same codes: 0 stores the
 * login result and opens the main screen, 1 starts the resend countdown, 2 keeps the version info
 * that holds the agreement links, and -1 shows a toast. The countdown is a self-reposting runnable
 * on a main-thread Handler that shares recLen with onPause and onResume, so it stops while hidden
 * and picks up where it left off. A launch intent carrying a non-empty "code" extra triggers a
 * code-based login as soon as the screen starts.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.Utils;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;
import com.lormevan.repair.mvp.model.entity.response.VersionResult;
import com.lormevan.repair.mvp.presenter.LoginPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/common/Login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements IView {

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
    @BindView(R.id.im_wechat)
    ImageView imWechat;
    /**
     * These values come from launch intent extras in initData.
     */
    private String user_openId;
    private String accessToken;
    private String refreshToken;
    private String scope;
    private String unionid;
    /**
     * Null until the version reply arrives; the two agreement links do nothing while it is null.
     */
    VersionResult result;
    /**
     * A Handler created without a Looper binds to the thread that builds the activity, the main
     * thread, so the runnable may touch views.
     */
    Handler handler = new Handler();
    /**
     * Seconds left on the resend countdown. 60 means idle, and 1 to 59 means a countdown is in
     * progress, which is the range onResume checks.
     */
    private int recLen = 60;//倒计时60s
    /**
     * Decrements before checking, so a countdown set to 60 first shows 59s. Starting from 2, one
     * tick shows "1s" and reposts, and the next tick reaches 0 and restores the button.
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
                // Reposting itself one second later is what forms the tick loop.
                handler.postDelayed(this, 1000);
            } else {
                // Resetting to 60 marks the countdown idle, so onResume will not restart it.
                recLen = 60;
                btnGetcode.setEnabled(true);
                btnGetcode.setText("获取验证码");
                btnGetcode.setTextColor(getResources().getColor(R.color.white));
                btnGetcode.setBackgroundResource(R.drawable.public_btn_bg_login);
                handler.removeCallbacks(runnable);
            }
        }
    };
    // IWXAPI 是第三方app和微信通信的openApi接口
    IWXAPI api;

    /**
     * Sets up the status bar, registers with WeChat and then checks the launch intent for an
     * authorization code.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        // Must run before any WeChat click, because onClick calls methods on api directly.
        regToWx();
        Intent intent = getIntent();
        if (intent != null) {
            user_openId = intent.getStringExtra("openId");
            accessToken = intent.getStringExtra("accessToken");
            refreshToken = intent.getStringExtra("refreshToken");
            scope = intent.getStringExtra("scope");
            unionid = intent.getStringExtra("unionid");
            code = intent.getStringExtra("code");
            // Only a non-empty code starts a login. Setting arg1 to 1 marks it as a code-based
            // login, where the form login uses 0, and objs carries the code alone.
            if (!MethodUtil.isEmpty(code)) {
                Message message = Message.obtain(this, 0);
                message.arg1 = 1;
                message.objs = new Object[]{code};
                mPresenter.login(message);
            }
        }
    }

    // 微信相关
    private String code;

    /**
     * Creates the WeChat SDK handle and registers the app id with it; onClick relies on this
     * handle.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    @Nullable
    public LoginPresenter obtainPresenter() {
        // RxPermissions is built against this activity so the presenter can request runtime
        // permissions.
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this), new RxPermissions(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:// 登录
                // Persists the login result under "SF_KEY_LOGIN". finish() then takes the login
                // screen off the back stack.
                DataHelper.saveDeviceData(this, "SF_KEY_LOGIN", (LoginResult) message.obj);
                // 启动首页
                Utils.navigation(this, "/app/MainActivity");
                finish();
                break;
            case 1:// 获取验证码
                // The reply sets the countdown length. Removing pending callbacks before posting
                // keeps repeated replies from running two tick loops at double speed.
                recLen = message.arg1;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 100);
                break;
            case 2:// 版本信息
                result = (VersionResult) message.obj;
                LogUtils.debugInfo(FastJsonUtils.toJson(result));
                break;
            case -1:// 消息提示
                showMessage(message.str);
                break;
        }
    }

    @OnClick({R.id.btn_getcode, R.id.btn_login,R.id.im_wechat,R.id.tv_protocol,R.id.tv_protocol_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:// 获取验证码
                // An empty username sends no request and shows the field's hint as the message.
                if (!MethodUtil.isEmpty(etUsername.getText().toString())) {
                    mPresenter.getCode(Message.obtain(this, 1, etUsername.getText().toString()));
                    etCode.requestFocus();
                } else {
                    showMessage(etUsername.getHint().toString());
                }
                break;
            case R.id.btn_login:// 登录
                Message message = Message.obtain(this, 0);
                // arg1 = 0 marks the form login; both fields are passed as entered.
                message.arg1 = 0;
                message.objs = new Object[]{etUsername.getText().toString(), etCode.getText().toString()};
                mPresenter.login(message);
                break;
            case R.id.im_wechat:// 微信登录
                if (!MethodUtil.isEmpty("YOUR_WX_APP_ID")) {// 判断是否配置了微信AppID
                    if (!api.isWXAppInstalled()) {// 判断是否安装微信
                        showMessage("您的设备未安装微信客户端");
                    } else {
                        // "snsapi_userinfo" asks for user-info authorization. WeChat echoes state
                        // back in its response.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);
                    }
                }
                break;
            case R.id.tv_protocol:// 用户协议
                // Requires the version reply; the URL comes from the stored VersionResult.
                if (result!=null)
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("url",result.getServiceAgreementUrl())
                        .navigation(this);
                break;
            case R.id.tv_protocol_1:// 隐私协议
                if (result!=null)
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("url",result.getPrivacyAgreement())
                        .navigation(this);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stops ticking while hidden. recLen keeps its value, so onResume can continue the countdown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, which refreshes the agreement links.
        mPresenter.getVersion(Message.obtain(this, 2));

        // Restarts only a countdown that is in progress: 60 is idle and reaching 0 already reset
        // it to 60.
        if (recLen > 0 && recLen < 60) {
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Returns the layout that the base activity inflates before binding views.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
