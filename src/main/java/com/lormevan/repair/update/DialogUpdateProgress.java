/*
 * Progress dialog for the update download. Its UpdateView registers with DownloadObserver when
 * inflated, so progress reaches the dialog without this class passing it on.
 */
package com.lormevan.repair.update;

import android.content.Context;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.dialog.BaseDialog;

public class DialogUpdateProgress extends BaseDialog {

    private UpdateView mUpdateView;

    public DialogUpdateProgress(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Kept from inflation; the view updates itself from observer callbacks.
        mUpdateView = findViewById(R.id.update);
    }

    @Override
    protected int centerViewId() {
        return R.layout.dialog_update_progress_layout;
    }
}
