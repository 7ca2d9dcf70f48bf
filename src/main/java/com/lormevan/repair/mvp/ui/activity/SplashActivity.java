/*
 * Shows the splash layout and, two seconds after each resume, opens HomeActivity when a value is
 * stored under "SF_KEY_LOGIN" and LoginActivity otherwise, then finishes. The delayed start is
 * posted in onResume and withdrawn in onPause, so leaving the screen cancels it and returning
 * starts the full wait again.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevan.repair.R;
import com.lormevan.repair.mvp.presenter.SplashPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.Preconditions;

public class SplashActivity extends BaseActivity<SplashPresenter> implements IView {

    public SplashActivity() {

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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public SplashPresenter obtainPresenter() {
        return new SplashPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only presence is checked: any stored non-null value counts as logged in.
        if (DataHelper.getDeviceData(this, "SF_KEY_LOGIN") != null) {
            gotoNext(new Intent(this,HomeActivity.class));
        } else {
            gotoNext(new Intent(this,LoginActivity.class));
        }
    }

    /** The delayed start posted by the last onResume; onPause takes it back. */
    private Runnable next;

    /**
     * Stores the Runnable in next before posting it, so onPause can remove this exact callback.
     */
    private void gotoNext(Intent intent) {
        // Waits 2000 ms before navigating. This runs on every onResume, and onPause removes the
        // start that the previous resume posted.
        getWindow().getDecorView().postDelayed(next = new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back doesn't return to it.
                finish();
            }
        },2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this removal a paused splash would still start the next screen once the delay
        // ends.
        getWindow().getDecorView().removeCallbacks(next);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only the error code is handled; it shows message.str.
            case -1:
                showMessage(message.str);
                break;
        }
    }
}
