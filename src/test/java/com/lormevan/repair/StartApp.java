package com.lormevan.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test of the suite: launches the manifest's launcher with the
 * manifest's application against the stand-in backend, prints the screen it reaches and its
 * visible texts, then logs in with phone and SMS code and prints the home shell.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        Activity login = open(awaitStarted());
        print(login);

        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        click(login.findViewById(R.id.btn_getcode));
        await(() -> server.sentCode(PHONE) != null);
        System.out.println("SMS code from the server's log: " + server.sentCode(PHONE));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.sentCode(PHONE));
        click(login.findViewById(R.id.btn_login));
        Activity home = open(awaitStarted());
        for (int i = 0; i < 100; i++) { // a second for the tabs' first replies
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        print(home);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void print(Activity a) {
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + a.getClass().getSimpleName() + "\nTexts:" + texts);
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                out.append(" [").append(s).append(']');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
