/*
 * Shows the details of a release passed in as a VersionResult under the "results" extra: a version
 * label, a title and the list of change notes. The update button appears only when the release
 * version is above 21, and tapping it hands the release download URL to the system.
 */
package com.lormevan.repair.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.SimpleActivity;
import com.lormevan.repair.bean.VersionAndroid;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.utils.MethodUtil;

public class NewVersionActivity extends SimpleActivity {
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
    /**
     * Kept as a field so the click handler can read the download URL after initEventAndData has
     * run.
     */
    VersionResult result;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_version;
    }

    @Override
    protected void initEventAndData() {

        result = (VersionResult) (getIntent().getExtras().get("results"));
        if (result == null) {
            return;
        }
        VersionAndroid version_android = result.getVersion_android();
        if (version_android == null) {
            return;
        }
        // Both labels insert the raw version string, and the title reads roughly "Sample app
        // <version> main update content".
        tvVersion.setText(String.format("Version.%s", result.getVersion_android().getVersion()));
        tvTitle.setText(String.format("示例应用%s主要更新内容", result.getVersion_android().getVersion()));
        StringBuilder builder = new StringBuilder();
        // Each note is followed by "\n\r", the last one included, so the text ends with a line
        // break; with no notes the content view keeps its layout text.
        if(!MethodUtil.isEmpty(result.getVersion_android().getContent())){
            for (String contentBean : result.getVersion_android().getContent()) {
                builder.append(contentBean);
                builder.append("\n\r");
            }
            tvContent.setText(builder.toString());
        }


        // Hide the update prompt when the installed version code is not older than the released one
        if (21 >= Integer.valueOf(version_android.getVersion())) {
            tvLableTip.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);
        } else {
            // For example, a release version of "22" is above 21, so the tip and the update button
            // are shown.
            tvLableTip.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_update})
    public void onClick() {
        // ACTION_VIEW lets whichever installed app handles the URL, usually a browser, carry out
        // the download.
        Uri uri = Uri.parse(result.getDown_url_android());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }
}
