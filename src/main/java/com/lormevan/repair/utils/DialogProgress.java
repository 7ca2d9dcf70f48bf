/*
 * Progress dialog built from the dialog_progress layout; taps outside it do not close it, and its
 * message text can be replaced.
 */
package com.lormevan.repair.utils;

import android.content.Context;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.dialog.BaseDialog;

public class DialogProgress extends BaseDialog {

    private TextView mTextView;

    public DialogProgress(Context context) {
        super(context);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int centerViewId() {
        return R.layout.dialog_progress;
    }

    @Override
    protected void initView() {
        mTextView = (TextView) findViewById(R.id.dialog_progress_text);
    }

    public void setContent(String content) {
        // mTextView is assigned only in initView; calling setContent before that dereferences
        // null.
        mTextView.setText(content);
    }
}
