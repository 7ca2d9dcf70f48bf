/*
 * Hosts three tab fragments in one content frame and switches between them from a row of tab
 * views. initData builds the fragments and opens the grab tab (index 1) first. onClick creates any
 * missing fragment and passes it with its index to switchContent(fragment, index), which marks the
 * selected tab and passes the fragment on to switchContent(to). That method keeps each fragment
 * added and only hides or shows them, tracking the visible one in mFragment. The back key goes
 * through a two-press exit check.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.presenter.HomePresenter;
import com.lormevan.repair.mvp.ui.fragment.GrabOrderFragment;
import com.lormevan.repair.mvp.ui.fragment.IndexFragment;
import com.lormevan.repair.mvp.ui.fragment.MineFragment;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ARouter registers this activity under this path, so navigating to it opens the tab host.
 */
@Route(path = "/app/MainActivity")
public class HomeActivity extends BaseActivity<HomePresenter> implements IView {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_grab)
    TextView tabGrab;
    @BindView(R.id.tab_mine)
    TextView tabMine;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    IndexFragment indexFragment;
    GrabOrderFragment grabOrderFragment;
    MineFragment mineFragment;
    /**
     * Order matters: positions 0, 1 and 2 are the home, grab and mine tabs, and switchContent
     * indexes this array directly with the tab index.
     */
    View tabs[];

    AppComponent appComponent;


    /**
     * Fragment currently shown in fl_content; null until the first switch, so that switch hides
     * nothing.
     */
    private BaseFragment mFragment;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appComponent = ArtUtils.obtainAppComponentFromContext(this);
        // The tabs that the system restored after a recreation are dropped, so only the ones set
        // up here are attached.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof BaseFragment) transaction.remove(restored);
            }
            // commitNow runs the removals at once, before the new fragments below are added, so
            // old and new copies never sit in fl_content together.
            transaction.commitNow();
        }
        indexFragment = IndexFragment.newInstance();
        grabOrderFragment = GrabOrderFragment.newInstance(this);
        mineFragment = MineFragment.newInstance();
        // Built here, after the views are bound, because switchContent iterates this array and
        // would fail on a null array.
        tabs = new View[]{tabHome, tabGrab, tabMine};
        switchContent(grabOrderFragment,1);
    }

    @Nullable
    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == -1 is handled: its str is shown as a toast. Other codes are ignored.
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_grab, R.id.tab_mine})
    public void onClick(View view) {
        BaseFragment fragment = null;
        int index = -1;
        switch (view.getId()) {
            case R.id.tab_home:
                if (indexFragment == null)
                    indexFragment = IndexFragment.newInstance();
                fragment = indexFragment;
                index = 0;
                break;
            case R.id.tab_grab:
                if (grabOrderFragment == null) {
                    grabOrderFragment = GrabOrderFragment.newInstance(this);
                }
                fragment = grabOrderFragment;
                // search() runs on every tap of the grab tab, including when that tab is already
                // showing.
                grabOrderFragment.search();
                index = 1;
                break;
            case R.id.tab_mine:
                if (mineFragment == null)
                    mineFragment = MineFragment.newInstance();
                fragment = mineFragment;
                index = 2;
                break;
        }

        // fragment stays null and index stays -1 only for a view id outside the three handled
        // cases.
        if (fragment != null) {
            switchContent(fragment, index);
        }
    }

    public void switchContent(BaseFragment fragment, int index) {
        if (index == -1) {
            return;
        }
        if (fragment == null) {
            return;
        }
        for (View tab : tabs) {
            tab.setSelected(false);
        }
        // index must be 0 to 2. Every tab is cleared first, so exactly one tab ends up selected.
        tabs[index].setSelected(true);
        if (index == 1) {
            // Only switching to the grab tab sets up the status bar: dark status bar font, content
            // fitted to system windows, and keyboard handling off.
            ImmersionBar.with(this).keyboardEnable(false).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        }
        switchContent(fragment);
    }

    public void switchContent(BaseFragment to) {
        // Selecting the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (mFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mFragment != null) {
                transaction.hide(mFragment);
            }
            // The first visit adds the fragment and later visits only show it. Fragments are never
            // removed, so each one keeps its state across tab switches.
            if (!to.isAdded()) {
                transaction.add(R.id.fl_content, to).commit();
            } else {
                transaction.show(to).commit();
            }
            mFragment = to;
        }
    }

    /**
     * Time of the last back press that showed the prompt. The initial 0 makes the first press
     * always prompt.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returns false without calling super, so the back key never reaches the default
            // handling, which would finish the activity.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // Example: a press at t=10000 ms shows the prompt and stores 10000. A press at 11500 gives
        // 1500, which is at most 2000, so the app exits. A press at 12500 gives 2500, so the
        // prompt shows again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ArtUtils.makeText(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
