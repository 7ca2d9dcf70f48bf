/*
 * Progress bar and percentage label for the update download. The view registers with the
 * DownloadObserver singleton when constructed and unregisters when detached from its window.
 * onProgress sets the bar on the calling thread. It sends the numbers through a Handler so the
 * label is updated on the Handler's looper thread.
 */
package com.lormevan.repair.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lormevan.repair.R;

public class UpdateView extends LinearLayout implements DownloadObserver.OnDownloadObserverListener {

    private ProgressBar mProgressBar;
    private TextView mTvProgressBarText;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int current = msg.arg1;
            int count = msg.arg2;
            // Integer arithmetic: current 512 with count 2048 gives 512*100/2048 = 25, shown as
            // "25%".
            mTvProgressBarText.setText((current * 100 / count) + "%");
        }
    };

    public UpdateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Registered in the XML-inflation constructor, so the view listens from the moment it is
        // inflated, before it is attached.
        DownloadObserver.getInstance().addOnDownloadObserverListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mTvProgressBarText = (TextView) findViewById(R.id.progressBar_text);
    }

    @Override
    public void onProgress(int current, int count) {
        // The maximum is reset on every call, so the bar follows the latest count.
        mProgressBar.setMax(count);
        mProgressBar.setProgress(current);
        Message message = mHandler.obtainMessage();
        message.arg1 = current;
        message.arg2 = count;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFinished() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach drops the observer's reference to this view.
        DownloadObserver.getInstance().removeOnDownloadObserverListener(this);
    }
}
