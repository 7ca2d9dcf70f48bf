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
import com.lormevan.repair.mvp.presenter.Success0nePresenter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Shown by MyOrderDetailActivity after a step succeeded. "返回订单" sends what 100 back through the
 * Message given to setData, so the activity reloads the order.
 */
public class Success0neFragment extends BaseFragment<Success0nePresenter> implements IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    OrderDetailResult detailResult;
    Message activityMsg;

    public static Success0neFragment newInstance() {
        Success0neFragment fragment = new Success0neFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_success, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("预报价已提交");
        String content = "请等待客户确认预报价";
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
            if (activityMsg.what == 0 && activityMsg.objs != null) {
                detailResult = (OrderDetailResult) activityMsg.objs[0];
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (activityMsg != null) {
            activityMsg.what = 100;
            activityMsg.handleMessageToTarget();
        }
    }

    @Nullable
    @Override
    public Success0nePresenter obtainPresenter() {
        return new Success0nePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
