/*
 * Shows an app-update prompt and starts the APK download. Pressing update first looks for an APK
 * path stored under "path" in preferences and installs that file if it exists. Otherwise, on Wi-Fi
 * it starts DownloadService and shows the progress dialog. Off Wi-Fi it swaps in a warning layout
 * whose continue button starts the download anyway. setUpdate marks a forced update: the dialog
 * becomes non-cancelable and stays open after each action. Its cancel buttons then call
 * OnClickFinishListener instead of dismissing. setContent supplies the download address used by
 * download().
 */
package com.lormevan.repair.update;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormevan.repair.R;
import com.lormevan.repair.update.service.DownloadService;
import com.lormevan.repair.utils.CommonHelper;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.widget.dialog.BaseDialog;

import java.io.File;

/**
 * 自动apk更新提示
 */

public class DialogUpdate extends BaseDialog implements View.OnClickListener {

    private LinearLayout mUpdateLayoutBg;
    private LinearLayout mWifiRemindLayout;
    private TextView mNowUpdate, mTvNoNow, mTvRemind, mTvWifiCancel, mTvWifiContinue;
    private DialogUpdateProgress mDialogUpdateProgress;
    private OnClickFinishListener mOnClickFinishListener;
    /**
     * True means a forced update: back, cancel and the update buttons leave the dialog open.
     */
    private boolean isDissmis = false;
    /**
     * Set by setContent; download() reads it to build the service's URL.
     */
    private String mUrl = "";

    public DialogUpdate(Context context) {
        super(context);
    }

    public DialogUpdate(Context context, OnClickFinishListener mOnClickFinishListener) {
        super(context);
        this.mOnClickFinishListener = mOnClickFinishListener;
    }

    @Override
    protected void initView() {
        // A single progress dialog, shown by both download paths and closed by
        // dismissProgressDialog.
        mDialogUpdateProgress = new DialogUpdateProgress(getContext());
        mTvRemind = findViewById(R.id.update_remind);
        mUpdateLayoutBg = findViewById(R.id.update_bg);
        mNowUpdate = findViewById(R.id.dialog_update_now);
        mTvNoNow = findViewById(R.id.dialog_update_no_now);
        mWifiRemindLayout = findViewById(R.id.wifi_status);
        mTvWifiCancel = findViewById(R.id.dialog_update_exite_wifi);
        mTvWifiContinue = findViewById(R.id.dialog_update_update_wifi_continue);

        mTvWifiCancel.setOnClickListener(this);
        mTvWifiContinue.setOnClickListener(this);
        mNowUpdate.setOnClickListener(this);
        mTvNoNow.setOnClickListener(this);
    }

    /**
     * Stores the download address, not display text; the text shown comes from setUpdate.
     */
    public void setContent(String content) {
        mUrl=content;
    }

    /**
     * 提供是否强制更新，更新内容
     * @param dismiss 是否强制更新
     * @param content 更新内容
     */
    public void setUpdate(boolean dismiss, String content) {
        isDissmis = dismiss;
        if (dismiss) {
            // Non-cancelable so that touching outside or the default back handling cannot close a
            // forced prompt.
            setCancelable(false);
        } else {
            setCancelable(true);
        }
        mTvRemind.setText(content);
    }

    public void setBtnText(String update_msg, String cancel_msg) {
        mTvRemind.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int centerViewId() {
        return R.layout.dialog_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel buttons share one rule: close when optional, otherwise let the listener
            // decide, for example to finish the app screen.
            case R.id.dialog_update_exite_wifi:
            case R.id.dialog_update_no_now:
                if (!isDissmis) {
                    dismiss();
                } else {
                    if (mOnClickFinishListener != null) {
                        mOnClickFinishListener.onClickFinishListener();
                    }
                }
                break;
            case R.id.dialog_update_now:
                // A stored path counts only if it is non-empty and the file still exists, so a
                // deleted download falls through to a fresh one.
                if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(),"path",""))
                        && new File(PreferencesUtils.getString(getContext(),"path","")).exists()){
                    // installAPK clears the stored path first, so a later tap downloads again
                    // rather than reinstalling.
                    InstallUtils.installAPK(getContext(),PreferencesUtils.getString(getContext(),"path",""));
                    if (!isDissmis) {
                        dismiss();
                    }
                    break;
                }

                // The Wi-Fi check only decides whether to warn; the continue button below
                // downloads on any network.
                if (CommonHelper.isWifi(getContext())) {
                    download();

                    mDialogUpdateProgress.show();

                    if (!isDissmis) {
                        dismiss();
                    }
                } else {
                    // Swaps the prompt body for the Wi-Fi warning inside the same dialog instead
                    // of opening another.
                    mWifiRemindLayout.setVisibility(View.VISIBLE);
                    mUpdateLayoutBg.setVisibility(View.GONE);
                }
                break;
            case R.id.dialog_update_update_wifi_continue:
                download();

                mDialogUpdateProgress.show();
                mWifiRemindLayout.setVisibility(View.GONE);

                if (!isDissmis) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // For a forced update this returns true, consuming back so the dialog stays; otherwise it
        // dismisses and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDissmis) {
                dismiss();
            }
            return isDissmis;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void download(){
        if(mUrl.contains("http://") || mUrl.contains("https://")){
             download(mUrl);
        }else {
            download("http://"+mUrl);
        }
    }
    /**
     * 启动更新服务
     */
    private void download(String verson_url) {
        Intent intent = new Intent(getContext(), DownloadService.class);
        // The service receives a fixed name and the resolved URL as extras.
        intent.putExtra("name", "GTTourismApk");
        intent.putExtra("url", verson_url);
        // From API 26 a service started while the app may be in the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    /**
     * Lets the owner close the progress dialog, for example when the download ends; it does
     * nothing if the dialog is not showing.
     */
    public void dismissProgressDialog() {
        if (mDialogUpdateProgress.isShowing()) {
            mDialogUpdateProgress.dismiss();
        }
    }

    public interface OnClickFinishListener {
        void onClickFinishListener();
    }
}
