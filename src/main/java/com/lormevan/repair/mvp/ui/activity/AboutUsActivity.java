package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.response.VersionResult;
import com.lormevan.repair.mvp.presenter.AboutUsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Shows the version from index/version. Tapping it opens NewVersionActivity with that result.
 */
@Route(path = "/app/AboutUsActivity")
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements IView {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    VersionResult result;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary)
                .init();
        setTitle("关于我们");
        mPresenter.getVersion(Message.obtain(this, 2));
    }

    @Nullable
    @Override
    public AboutUsPresenter obtainPresenter() {
        return new AboutUsPresenter(ArtUtils.obtainAppComponentFromContext(this), new RxPermissions(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 2:// 版本信息
                result = (VersionResult) message.obj;
                if (result.getVersion_android() != null) {
                    tvVersion.setText(String.format("Version.%s", result.getVersion_android().getVersion()));
                }
                break;
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @OnClick(R.id.rl_version)
    public void onClick() {
        // Nothing to show until the version has arrived.
        if (result != null) {
            ARouter.getInstance().build("/app/NewVersionActivity")
                    .withSerializable("result", result)
                    .navigation(this);
        }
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
}
