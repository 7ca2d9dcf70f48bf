/*
 * Screen that installs the APK whose path arrives in the "path" extra as soon as it initialises.
 * After the installer or settings screen covers it, onStop sets isFinish, so onResume closes it on
 * return. On Android 8.0+, a successful result for request 100 retries the install if
 * unknown-source installs are now allowed. Otherwise it reopens that settings screen with the same
 * request code.
 */
package com.lormevan.repair.update;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.lormevan.repair.R;
import com.lormevan.repair.base.SimpleActivity;

public class UpdateActivity extends SimpleActivity {
    private String mPath;
    private boolean isFinish=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initEventAndData() {
        mPath=getIntent().getStringExtra("path");
        // Installs at once; installAPK also clears the stored path.
        InstallUtils.installAPK(this, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //兼容Android 8.0
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    InstallUtils.installAPK(this, mPath);//安装应用
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, 100);
                }
            }
        }
    }

    /**
     * 离开过此页面后再回来时直接关闭
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isFinish){
           finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set whenever the screen is hidden, including by the installer this screen launched.
        isFinish=true;
    }
}
