/*
 * Drives a resend-code button. While counting down, the TextView cannot be clicked and shows the
 * seconds left. On finish it gets its label back, becomes clickable again and the listener is
 * told.
 */
package com.lormevan.repair.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    TextView mTextView;
    listener listener;

    /**
     * @param textView          The TextView
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, listener listener) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setSelected(false);
        // Integer division: 59,999 ms left shows 59s后重发.
        mTextView.setText(millisUntilFinished / 1000 + "s后重发");  //设置倒计时时间
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setSelected(true);
        // listener must be non-null, because it is called here without a check.
        listener.onIsOk();
    }


    public interface listener {
        void onIsOk();
    }

}
