/*
 * Bottom-anchored share dialog with a cancel button and three share buttons, all routed to one
 * onClick. Cancel always dismisses the dialog. Each share button dismisses it only when a listener
 * was passed to the constructor, and otherwise does nothing. OnShareListener declares no methods,
 * so no share callback is made.
 */
package com.lormevan.repair.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevan.repair.R;
import com.lormevan.repair.widget.dialog.BaseDialog;

public class DialogShare extends BaseDialog implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvWeiXin;
    private TextView mTvCircel;
    private TextView mTvIm;

    /**
     * May be null; it is checked on each share click.
     */
    private OnShareListener mOnShareListener;

    public DialogShare(Context context,OnShareListener listener) {
        super(context);
        mOnShareListener = listener;
    }

    @Override
    protected int centerViewId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        mIvBack = (ImageView) findViewById(R.id.dialog_share_cancel);
        mTvWeiXin = (TextView) findViewById(R.id.dialog_share_weixin);
        mTvCircel = (TextView) findViewById(R.id.dialog_share_circle);
        mTvIm = (TextView) findViewById(R.id.dialog_share_im);

        mTvWeiXin.setOnClickListener(this);
        mTvCircel.setOnClickListener(this);
        mTvIm.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        setToBottom();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_share_cancel:
                dismiss();
                break;
            case R.id.dialog_share_weixin:
                // With a null listener the share buttons do nothing and the dialog stays open.
                if (mOnShareListener == null) return;
                dismiss();
                break;
            case R.id.dialog_share_circle:
                if (mOnShareListener == null) return;
                dismiss();
                break;
            case R.id.dialog_share_im:
                if (mOnShareListener == null) return;
                dismiss();
                break;
        }
    }

    public interface OnShareListener{
    }
}
