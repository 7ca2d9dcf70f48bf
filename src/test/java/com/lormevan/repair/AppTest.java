package com.lormevan.repair;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.response.LoginResult;
import com.lormevan.repair.mvp.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import stubserver.StubServer;

/**
 * Base of the app's tests: the manifest's application under Robolectric, the host's route
 * registration, and a fresh stand-in backend on the port that the base_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000001";
    protected Application app;
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterHost.register(app);
        server = new StubServer();
        server.start(8089);
    }

    @After
    public void stopServer() {
        // the Grab tab is one shared fragment: a home shell left open would keep it
        for (ActivityController<HomeActivity> c : homes) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    /** A new stand-in server whose start data has one piece replaced. */
    protected void serveStartDataWith(String piece, String replacement) throws Exception {
        server.stop();
        File data = File.createTempFile("data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        assertTrue(json.contains(piece));
        Files.write(data.toPath(), json.replace(piece, replacement).getBytes(StandardCharsets.UTF_8));
        server = new StubServer(data);
        server.start(8089);
    }

    /** The home shell, closed again after the test. */
    protected HomeActivity home() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        homes.add(c);
        return c.get();
    }

    protected CommonRepository repository() {
        return ArtUtils.obtainAppComponentFromContext(app).repositoryManager().createRepository(CommonRepository.class);
    }

    /** Logs in through the app's own repository and stores the login as LoginActivity does. */
    protected LoginResult login() {
        repository().getCode(PHONE).blockingFirst();
        LoginResult result = repository().login(PHONE, server.sentCode(PHONE)).blockingFirst().getData();
        DataHelper.saveDeviceData(app, "SF_KEY_LOGIN", result);
        return result;
    }

    /**
     * Runs the main looper, its clock 10 ms on per turn, until the condition holds; replies arrive
     * from the network thread.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
