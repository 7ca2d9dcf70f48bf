/*
 * Provides the title, next-step text and presenter for this success screen; layout, display and
 * the return button live in SuccessFragment.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.Nullable;

import com.lormevan.repair.mvp.presenter.SuccessTwoPresenter;

import me.jessyan.art.utils.ArtUtils;

/**
 * 报价单已提交: shown by MyOrderDetailActivity after that step.
 */
public class SuccessTwoFragment extends SuccessFragment<SuccessTwoPresenter> {

    public SuccessTwoFragment() {
        super("报价单已提交", "请等待客户确认报价单");
    }

    public static SuccessTwoFragment newInstance() {
        return new SuccessTwoFragment();
    }

    @Nullable
    @Override
    public SuccessTwoPresenter obtainPresenter() {
        // Needs an attached fragment, because getActivity() supplies the context for the app
        // component.
        return new SuccessTwoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
