/*
 * Shows a withdrawal summary: the amount and account text come from intent extras, and the arrival
 * time is set to the same clock time on the next day. Both the back button and rl_canle close the
 * screen.
 */
package com.lormevan.repair.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.base.SimpleActivity;

import java.util.Calendar;

public class WithDetailActivity extends SimpleActivity {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_wxphone)
    TextView tv_wxphone;
    private String price;
    private String weach;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_detail;
    }

    @Override
    protected void initEventAndData() {

        // Both values are read as string extras and shown as they are, with the amount prefixed by
        // ￥.
        price = getIntent().getStringExtra("price");
        weach= getIntent().getStringExtra("weach");
        tv_price.setText("￥"+price);
        tv_wxphone.setText(weach);

        // 到账时间：次日此时
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year forward, so the last day of a month moves to the
        // first of the next month.
        c.add(Calendar.DATE, 1);
        String mYMD = c.get(Calendar.YEAR) + "-";
        String mM = (c.get(Calendar.MONTH) + 1) + "-";
        String mD = c.get(Calendar.DATE) + " ";
        // The hour is not padded but the minute is, so 9 hours and 5 minutes becomes "9:05".
        String mHM = c.get(Calendar.HOUR_OF_DAY) + ":";
        String mMM = String.format("%02d", c.get(Calendar.MINUTE));
        String time = mYMD + mM + mD + mHM + mMM + "前到账";
        tv_time.setText(time);
    }

    @OnClick({R.id.iv_back, R.id.rl_canle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Cancel does the same as back: it only closes the screen.
            case R.id.rl_canle:
                finish();
                break;
        }
    }
}
