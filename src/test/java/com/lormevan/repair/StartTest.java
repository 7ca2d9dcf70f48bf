/*
 * Robolectric tests of app start and of the stored login. splashLeadsTo() starts SplashActivity
 * and returns the class it starts next, checking that the splash finishes. staleLogin() stores a
 * login whose token the backend never issued, so Backend.handle answers any call that needs a
 * session with the LOGOUT message. The tests cover where the splash leads with and without a
 * stored login, and that a splash stopped in the background starts nothing until resumed, then
 * exactly one screen. They also check that requests carry the stored token and that an ended
 * session sends the user back to login.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lormevan.repair.app.WBXApplication;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;
import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.activity.LoginActivity;
import com.lormevan.repair.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import me.jessyan.art.utils.DataHelper;

public class StartTest extends AppTest {

    private String splashLeadsTo() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStarted();
        assertTrue(splash.get().isFinishing());
        return next.getComponent().getClassName();
    }

    private void staleLogin() {
        // Gson's fromJson on a string parses leniently, so the unquoted names and single quotes
        // are accepted.
        DataHelper.saveDeviceData(app, "SF_KEY_LOGIN", new Gson().fromJson("{uid:'1001',token:'stale'}", LoginResult.class));
    }

    @Test
    public void startGoesToLoginWithoutAStoredLoginAndHomeWithOne() {
        // The test app is the manifest's application class.
        assertTrue(app instanceof WBXApplication);
        assertEquals(LoginActivity.class.getName(), splashLeadsTo());
        login();
        assertEquals(HomeActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void aSplashLeftAndResumedOpensTheNextScreenOnceAndNotFromTheBackground() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds pass while the splash is stopped, and no screen may be started from the
        // background.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After resuming, the same wait starts LoginActivity, since no login is stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second poll finds nothing, so the splash started the next screen only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void requestsCarryTheStoredLoginsToken() {
        login();
        // the stand-in answers a uid's calls only with its token, which GlobalHttpHandlerImpl adds
        assertTrue(repository().getMine().blockingFirst().isSuccess());
        // The next call sends the stale token, so the stored login is read again for each request.
        staleLogin();
        assertTrue(repository().getMine().blockingFirst().isLoginout());
    }

    @Test
    public void anEndedSessionSendsTheUserToLogin() {
        staleLogin();
        // Home's first requests are answered with the logout message.
        HomeActivity home = home();
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Home must also close, so Back does not return to a screen whose session has ended.
        await(home::isFinishing);
    }
}
