/*
 * Shows a fixed agreement screen: initView returns its layout and initData only sets the title. A
 * presenter is created, but handleMessage reacts to no message code.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.presenter.ProtocolPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/ProtocolActivity")
public class ProtocolActivity extends BaseActivity<ProtocolPresenter> implements IView {

    public ProtocolActivity() {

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
        // Shows the text as a snackbar instead of a toast like the other screens.
        ArtUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("万帮修服务使用协议");
    }

    @Nullable
    @Override
    public ProtocolPresenter obtainPresenter() {
        return new ProtocolPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The switch has no cases, so every message is ignored.
        switch (message.what) {
        }

    }
}
