package com.lormevan.repair;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.fragment.GrabOrderFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base of the Home-shell tab tests: a logged-in technician and the HomeActivity with its tabs. */
public abstract class TabTest extends AppTest {
    protected HomeActivity home;

    @Before
    public void freshGrabFragment() throws Exception {
        // GrabOrderFragment.newInstance keeps one fragment per process; each test has a new app.
        Field f = GrabOrderFragment.class.getDeclaredField("fragment");
        f.setAccessible(true);
        f.set(null, null);
    }

    protected HomeActivity startHome() {
        return home = home();
    }

    protected <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected void grantLocation() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user says no to the permission dialog now open. */
    protected void denyAsked() {
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity's class name and its "orderid" extra. */
    protected static String detail(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("orderid");
    }

    /** The device's GPS reports this fix (with the city the location service would name). */
    protected void fix(double lat, double lng, String city) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        l.setExtras(extras);
        shadowOf(lm).simulateLocation(l);
    }

    /** The row view at a position, after a layout pass. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The text of one view in each row of the list, top to bottom (none while the list is empty). */
    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((BaseQuickAdapter) rv.getAdapter()).getData().size(); i++) {
            out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
