/*
 * Withdrawal screen that loads the balance and bound account, then checks the typed amount and
 * asks for a verification code. On the first code reply it opens a bottom dialog with a digit
 * keypad and a resend countdown. Confirming sends the amount, the code and the phone to the same
 * presenter call used for the first load. The phone, balance, timer and dialog are shared in
 * fields, so they must be filled by a result before submit and resend have real values.
 */
package com.lormevan.repair.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.WithdrawalResult;
import com.lormevan.repair.user.presenter.WithdrawalPresenter;
import com.lormevan.repair.user.presenter.contract.WithdrawalContract;
import com.lormevan.repair.utils.CountDownTimerUtils;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.NumberFormatUtil;
import com.lormevan.repair.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalContract.View {


    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount; // 微信账号
    @BindView(R.id.et_amount)
    EditText etAmount; // 提现金额
    @BindView(R.id.tv_amount)
    TextView tvAmount; // 可提现金额（利润)
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Starts at zero, so the "all" button and the balance check work before any reply arrives;
     * until then any positive amount is rejected as too large.
     */
    BigDecimal amount = new BigDecimal(0);
    /**
     * The countdown view inside the dialog; it stays null until the dialog first binds its views.
     */
    private TextView code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Asks for the data with no amount and empty code and phone; the dialog's confirm key
        // makes the same call with real values.
        mPresenter.getData(null,"","");
    }


    @Override
    public void OneSucces(WithdrawalResult result) {
        // A null result keeps the phone and balance from before, which are zero and null on the
        // first load.
        if (result == null) {
            return;
        }
        phone = result.getPhone();
        amount = result.getBalance();
        // "#0.##" prints at most two decimals and drops trailing zeros, so 12.50 shows as "12.5",
        // 12 shows as "12" and 0.5 keeps its leading zero as "0.5".
        tvAmount.setText(String.format("可提现金额（¥%s）", new DecimalFormat("#0.##").format(amount)));
        // The WeChat name and the phone are joined with no separator.
        tvWechatAccount.setText(String.format("微信（%s）", result.getWechat() + result.getPhone()));
    }

    /**
     * Copied from the last result; used for the code request and the dialog subtitle, and null
     * until a result arrives.
     */
    String phone;
    /**
     * One timer is shared by the dialog binding and SuceesCode; each creation site checks for null
     * first, so at most one is ever built.
     */
    CountDownTimer timer;

    @Override
    public void SuceesCode() {
        KeyboardUtils.hideSoftInput(this);
        // The first code reply builds and shows the dialog, and its bindData starts the countdown;
        // later replies take the branches below.
        if (layer1 == null) {
            showCode();
        } else {
            // Returns when the dialog exists but has not yet bound its countdown view.
            if (code == null) {
                return;
            }
            // With the dialog open, a reply means a resend, so the countdown restarts; with it
            // closed, the dialog is only shown again and a running timer is left alone.
            if (layer1.isShow()) {
                if (timer == null) {
                    timer = new CountDownTimerUtils(code, 60000, 1000, () -> isOk = true);
                }
                // Cleared before each start; the callback passed to the timer sets it back to
                // true.
                isOk=false;
                timer.start();
            } else {
                layer1.show();
            }
            // Covers a dialog that was bound while a timer already existed and was later cleared,
            // so a countdown still starts.
            if (timer == null) {
                timer = new CountDownTimerUtils(code, 60000, 1000, () -> isOk = true);
                isOk=false;
                timer.start();
            }
        }
    }


    @Override
    public void Succes(WithdrawalResult result, String num) {
        ToastUtil.show("提现成功！");
        // "price" carries the amount the presenter returned, and "weach" carries the label text,
        // for example "微信（name13800000000）".
        startActivity(new Intent(this,WithDetailActivity.class)
                .putExtra("price",num)
                .putExtra("weach",tvWechatAccount.getText().toString()));
        // Finishing comes before the null check, so the updates below only touch a screen that is
        // already closing.
        finish();
        if (result == null) {
            return;
        }
        phone = result.getPhone();
        amount = result.getBalance();
        tvAmount.setText(String.format("可提现金额（¥%s）", new DecimalFormat("#0.##").format(amount)));
        tvWechatAccount.setText(String.format("微信（%s）", result.getWechat() + result.getPhone()));
    }

    @Override
    public void showNetworkError(int errorCode, String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    /**
     * One handler for back, fill-all and submit; the switch picks the action by view id.
     */
    @OnClick({R.id.btn_all, R.id.btn_submit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_all:
                etAmount.requestFocus();
                // Fills the field with the balance as NumberFormatUtil.format4 renders it, then
                // moves the cursor to the end.
                etAmount.setText(NumberFormatUtil.format4(amount));
                etAmount.setSelection(etAmount.length());
                break;
            case R.id.btn_submit:
                // Text is checked first because the BigDecimal constructor throws
                // NumberFormatException on text that is not numeric.
                if (!MethodUtil.isNumber(etAmount.getText().toString())) {
                    ToastUtil.show("请输入正确数值");
                    return;
                }
                // compareTo ignores scale, and only 1 (strictly greater) is rejected: with a
                // balance of 12.5, "12.50" gives 0 and passes, while "12.51" gives 1 and is
                // stopped.
                if (new BigDecimal(etAmount.getText().toString()).compareTo(amount) == 1) {
                    ToastUtil.show("提现金额不能大于余额");
                    return;
                }
                // Only requests the code; the dialog appears when the presenter calls SuceesCode.
                mPresenter.getCode(phone);

                break;
        }
    }

    /**
     * Set false whenever the countdown starts and true by its callback.
     */
    private boolean isOk = false;

    /**
     * 自定义键盘
     */
    Layer layer1;

    /**
     * Builds the dialog on the first call only; later calls just show the same instance again.
     */
    private void showCode() {
        if (layer1 == null) {
            // A bottom sheet with a dimmed background; bindData wires the subtitle, the countdown,
            // the keypad and the confirm key.
            layer1 = AnyLayer.dialog(this)
                    .backgroundDimDefault()
                    .contentView(R.layout.item_tixian_layout)
                    .gravity(Gravity.BOTTOM)
                    .bindData(layer -> {
                        ((TextView) layer.getView(R.id.subtitle)).setText("已发送验证码至" + phone);
                        // Stored in the field so SuceesCode can restart the countdown on a resend.
                        code = layer.getView(R.id.code);
                        // Starts the countdown only when no timer exists, so binding the dialog
                        // again does not create a second timer.
                        if (timer == null) {
                            timer = new CountDownTimerUtils(code, 60000, 1000, () -> isOk = true);
                            timer.start();
                            isOk = false;
                        }
                        // The digit keys append to this view and the delete key trims it; the
                        // confirm key reads it.
                        TextView view = layer.getView(R.id.input);
                        layer.getView(R.id.tv1).setOnClickListener(v -> initInput(view, 1));//点击监听
                        layer.getView(R.id.tv0).setOnClickListener(v -> initInput(view, 0));
                        layer.getView(R.id.tv2).setOnClickListener(v -> initInput(view, 2));
                        layer.getView(R.id.tv3).setOnClickListener(v -> initInput(view, 3));
                        layer.getView(R.id.tv4).setOnClickListener(v -> initInput(view, 4));
                        layer.getView(R.id.tv5).setOnClickListener(v -> initInput(view, 5));
                        layer.getView(R.id.tv6).setOnClickListener(v -> initInput(view, 6));
                        layer.getView(R.id.tv7).setOnClickListener(v -> initInput(view, 7));
                        layer.getView(R.id.tv8).setOnClickListener(v -> initInput(view, 8));
                        layer.getView(R.id.tv9).setOnClickListener(v -> initInput(view, 9));

                        layer.getView(R.id.del).setOnClickListener(v -> initDelInput(view));//删除

                        // Tapping the countdown view requests a new code for the same phone.
                        code.setOnClickListener(v -> mPresenter.getCode(phone));//重新获取验证码

                        layer.getView(R.id.enter).setOnClickListener(v -> { //确认
                            String trim = view.getText().toString().trim();
                            // More than three characters are needed: "123" shows the error, while
                            // "1234" is submitted.
                            if (trim.length() > 3) {
                                // Sends the amount text exactly as typed; it was checked against
                                // the balance when submit was pressed.
                                mPresenter.getData(etAmount.getText().toString(), trim, phone);
                            } else {
                                ToastUtil.show("请输入正确验证码");
                            }
                        });
                    });
        }
        layer1.show();
    }

    @Override
    public void onDestroy() {
        // The code countdown holds this screen's views, so it ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Removes the last character after trimming; an empty input stays empty.
     */
    private void initDelInput(TextView view) {
        String s = view.getText().toString().trim();
        if (s.length() > 0) {
            view.setText(s.substring(0, s.length() - 1));
        }
    }

    @SuppressLint("SetTextI18n")
    private void initInput(TextView view, int i) {
        // Appends the digit with no length limit; for example, "12" followed by key 3 becomes
        // "123".
        view.setText(view.getText().toString().trim() + i);//点击把所点击的值显示在输入框当中
    }
}
