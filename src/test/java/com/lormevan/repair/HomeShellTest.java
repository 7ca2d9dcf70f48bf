/*
 * Robolectric tests of the home activity's bottom-tab shell. They check which tab fragment is
 * visible and which tab view is selected, what a recreated activity holds, and how back presses
 * lead to an exit. Each test calls the inherited login() before it builds the activity. shown()
 * reads visibility straight from the support fragment manager, so the assertions follow the
 * fragments the activity actually shows or hides, not just the tab views.
 */
package com.lormevan.repair;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.lormevan.repair.mvp.ui.activity.HomeActivity;
import com.lormevan.repair.mvp.ui.fragment.GrabOrderFragment;
import com.lormevan.repair.mvp.ui.fragment.IndexFragment;
import com.lormevan.repair.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;

public class HomeShellTest extends AppTest {

    /**
     * Scans the manager's fragments in order and returns the first one that reports itself
     * visible, or null when none does; if two were visible, the earlier one wins.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchWithGrabFirst() {
        login();
        HomeActivity home = home();
        // Right after start, with no tap yet, the grab tab is both the one shown and the one
        // selected.
        assertTrue(shown(home) instanceof GrabOrderFragment);
        assertTrue(home.findViewById(R.id.tab_grab).isSelected());

        click(home.findViewById(R.id.tab_home));
        assertTrue(shown(home) instanceof IndexFragment);
        assertTrue(home.findViewById(R.id.tab_home).isSelected());
        // Selecting one tab must also clear the selection of the tab that was selected before.
        assertFalse(home.findViewById(R.id.tab_grab).isSelected());

        click(home.findViewById(R.id.tab_mine));
        assertTrue(shown(home) instanceof MineFragment);
        click(home.findViewById(R.id.tab_grab));
        assertTrue(shown(home) instanceof GrabOrderFragment);
    }

    @Test
    public void aRecreatedShellShowsOneTabOverTheOthers() {
        login();
        // Built through a controller rather than home() so the test can recreate this very
        // activity and later drive it to destroy itself.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        click(c.get().findViewById(R.id.tab_home));
        // Recreation restores the saved fragments, so this checks that the shell does not add a
        // second set of tab fragments on top of the restored ones.
        c.recreate();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances count, so fragments of other types that the manager
            // holds do not change the total.
            if (f instanceof BaseFragment) tabs.add(f);
        }
        assertEquals(1, tabs.size());
        // After recreation the grab tab is shown again, not the home tab that was picked before
        // it.
        assertTrue(shown(c.get()) instanceof GrabOrderFragment);
        c.pause().stop().destroy();
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceLeaves() {
        login();
        HomeActivity home = home();
        // The first back press only shows the exit prompt toast and leaves the activity running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // the second press ends the process: catch that exit here
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit(status) into an exception that carries the status, so the exit
                // inside onKeyDown unwinds back into this test instead of ending the JVM;
                // checkPermission is left empty so nothing else is refused.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so that later tests run without the exit trap, whether this test
            // passed or failed.
            System.setSecurityManager(null);
        }
        // Because System.exit threw inside onKeyDown, finishing must have happened before the exit
        // call for this to hold.
        assertTrue(home.isFinishing());
    }
}
