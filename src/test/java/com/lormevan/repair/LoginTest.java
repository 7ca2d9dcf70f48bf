/*
 * Robolectric tests of the login screen: phone and SMS code login, input and server errors, the
 * WeChat sign-in path and the agreement and privacy links. A successful login shows up in two
 * places, the HomeActivity intent that was started and the LoginResult stored by DataHelper under
 * SF_KEY_LOGIN, and the tests check both. start() runs a fresh LoginActivity through setup(), so
 * its views are laid out and the version request it makes is under way.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.lormevan.repair.mvp.model.entity.response.LoginResult;
import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.activity.LoginActivity;
import com.lormevan.repair.mvp.ui.activity.WebviewActivity;
import com.lormevan.repair.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.art.utils.DataHelper;

public class LoginTest extends AppTest {

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void phoneAndSmsCodeLoginLandsOnHome() {
        LoginActivity a = start();
        ((EditText) a.findViewById(R.id.et_username)).setText(PHONE);
        // Asking for a code makes the test server record it, and server.sentCode reads it back for
        // the code field.
        click(a.findViewById(R.id.btn_getcode));
        // the countdown runs from the server's time (60 s)
        await(() -> text(a, R.id.btn_getcode).equals("重发验证码59s"));
        ((EditText) a.findViewById(R.id.et_code)).setText(server.sentCode(PHONE));
        click(a.findViewById(R.id.btn_login));
        Intent next = awaitStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The stored login carries the technician's uid.
        assertEquals("1001", ((LoginResult) DataHelper.getDeviceData(app, "SF_KEY_LOGIN")).getUid());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyPhoneShowsTheFieldsPromptAndAWrongCodeTheServersMessage() {
        LoginActivity a = start();
        click(a.findViewById(R.id.btn_getcode));
        // With no phone the toast repeats the field's hint, and no code request reaches the
        // server.
        assertEquals(((EditText) a.findViewById(R.id.et_username)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertNull(server.sentCode(PHONE));

        ((EditText) a.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) a.findViewById(R.id.et_code)).setText("000000");
        click(a.findViewById(R.id.btn_login));
        awaitToast("验证码错误");
        // A rejected code stores no login and keeps the screen open.
        assertNull(DataHelper.getDeviceData(app, "SF_KEY_LOGIN"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void weChatLoginWithoutTheAppSaysSoAndItsSignInResultLogsIn() {
        LoginActivity a = start();
        click(a.findViewById(R.id.im_wechat));
        // No WeChat app is installed under Robolectric, so the button only shows this toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat hands its sign-in result to WXEntryActivity, which passes it on to the login screen
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // An ERR_OK response is turned into a LoginActivity intent carrying the code as the extra
        // "code".
        entry.onResp(resp);
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals("wx-code-1", toLogin.getStringExtra("code"));

        // A login screen started from that intent logs in with the code on its own, with no input.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertNotNull(DataHelper.getDeviceData(app, "SF_KEY_LOGIN"));
    }

    @Test
    public void agreementAndPrivacyOpenTheServersPagesInTheWebView() {
        LoginActivity a = start();
        // the links answer once the version reply (with their URLs) has arrived
        Intent[] started = new Intent[1];
        // The condition taps the link on every poll until some activity is started; the one-slot
        // array carries the intent out of the lambda.
        await(() -> {
            click(a.findViewById(R.id.tv_protocol));
            return (started[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        Intent agreement = started[0];
        assertEquals(WebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/doc/agreement", agreement.getStringExtra("url"));

        click(a.findViewById(R.id.tv_protocol_1));
        assertEquals("http://127.0.0.1:8089/doc/privacy", awaitStarted().getStringExtra("url"));

        // The agreement intent is handed to the web view screen, which must load exactly the URL
        // it carried.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, agreement).setup().get();
        assertEquals(agreement.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
