/*
 * Shared behaviour of the success screens. Subclasses fix the title and next-step text through the
 * constructor, setData stores the host's Message and takes the order detail from it, and initData
 * writes both texts. The order number appears only if setData ran before initData. The button
 * reuses the stored Message to signal the host.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Base of the three screens that MyOrderDetailActivity shows after a step succeeded, each with its
 * own title and next step. "返回订单" sends what 100 back through the
 * Message given to setData, so the activity reloads the order.
 */
public abstract class SuccessFragment<P extends IPresenter> extends BaseFragment<P> implements IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Stays null unless setData received a Message with what 0 and non-null objs.
     */
    OrderDetailResult detailResult;
    /**
     * The host's Message, kept for the button; null until setData receives one.
     */
    Message activityMsg;
    private final String title;
    private final String nextStep;

    SuccessFragment(String title, String nextStep) {
        this.title = title;
        this.nextStep = nextStep;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_success, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(title);
        String content = nextStep;
        // With order_sn A1 the content reads 订单号：A1, a newline, then nextStep; without an order it
        // is nextStep alone.
        if (detailResult != null && detailResult.getOrder() != null) {
            content = "订单号：" + detailResult.getOrder().getOrder_sn() + "\n" + content;
        }
        tvContent.setText(content);
    }

    @Override
    public void setData(@Nullable Object data) {
        // A Message with what 0 carries objs {OrderDetailResult, OrderBaseResult}.
        if (data instanceof Message) {
            activityMsg = (Message) data;
            // A ClassCastException follows if objs[0] is not an OrderDetailResult; data that is
            // not a Message is ignored.
            if (activityMsg.what == 0 && activityMsg.objs != null) {
                detailResult = (OrderDetailResult) activityMsg.objs[0];
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (activityMsg != null) {
            // The same Message object is changed in place, so its what stays 100 afterwards; with
            // no Message stored, the click does nothing.
            activityMsg.what = 100;
            activityMsg.handleMessageToTarget();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }
}
