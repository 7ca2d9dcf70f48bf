/*
 * Shows the release notes of an Android version passed in the "result" intent extra. It fills the
 * version label, the title and the content lines, and shows the update tip and button only when
 * that version is above 2. Tapping the button hands the download URL to whatever app handles
 * ACTION_VIEW for it. The presenter replies are not acted on.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.response.VersionAndroid;
import com.lormevan.repair.mvp.model.entity.response.VersionResult;
import com.lormevan.repair.mvp.presenter.NewVersionPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/NewVersionActivity")
public class NewVersionActivity extends BaseActivity<NewVersionPresenter> implements IView {

    /**
     * Read once in initData. onClick uses it again for the download URL.
     */
    VersionResult result;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_lable_tip)
    TextView tvLableTip;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_version; //设置View
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("");

        // A missing extra or a missing version_android block ends setup early, leaving the texts
        // unset and the visibility of the tip and button unchanged.
        result = (VersionResult) getIntent().getSerializableExtra("result");
        if(result==null)
            return;
        VersionAndroid versionAndroid = result.getVersion_android();
        if(versionAndroid==null)
            return;
        tvVersion.setText(String.format("Version.%s",result.getVersion_android().getVersion()));
        tvTitle.setText(String.format("万帮修%s主要更新内容",result.getVersion_android().getVersion()));
        StringBuilder sb = new StringBuilder();
        // Each content line is followed by "\n\r", so the notes show one entry per line.
        if(!MethodUtil.isEmpty(result.getVersion_android().getContent())){
            for(String str:result.getVersion_android().getContent()){
                sb.append(str).append("\n\r");
            }
            tvContent.setText(sb.toString());
        }
        // 2 is the installed version code
        if(2 >= Integer.valueOf(versionAndroid.getVersion())){
            // Compares the version string as an integer. For example, "2" or "1" hides the tip and
            // button, while "3" shows them. The string must parse as an int, or Integer.valueOf
            // throws NumberFormatException.
            tvLableTip.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);
        }else{
            tvLableTip.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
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
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:

                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public NewVersionPresenter obtainPresenter() {
        return new NewVersionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick(R.id.btn_update)
    public void onClick() {
        // Builds a view intent from the download URL, so the system chooses the app that opens it.
        Uri uri = Uri.parse(result.getDown_url_android());
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
