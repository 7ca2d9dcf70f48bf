package com.lormevan.repair;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.jessyan.art.utils.DataHelper;

public class LoginTest extends AppTest {

    @Test
    public void phoneAndSmsCodeLoginLandsOnHome() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_username)).setText(PHONE);
        click(a.findViewById(R.id.btn_getcode));
        await(() -> server.sentCode(PHONE) != null && text(a, R.id.btn_getcode).endsWith("s"));
        ((EditText) a.findViewById(R.id.et_code)).setText(server.sentCode(PHONE));
        click(a.findViewById(R.id.btn_login));
        Intent next = awaitStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(DataHelper.getDeviceData(app, "SF_KEY_LOGIN"));
        assertTrue(a.isFinishing());
    }
}
