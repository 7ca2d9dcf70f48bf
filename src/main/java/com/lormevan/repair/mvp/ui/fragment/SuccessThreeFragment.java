/*
 * Sets the title and next-step text for the finished-order success screen and creates its
 * presenter; everything else comes from SuccessFragment.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.Nullable;

import com.lormevan.repair.mvp.presenter.SuccessThreePresenter;

import me.jessyan.art.utils.ArtUtils;

/**
 * 订单已完成: shown by MyOrderDetailActivity after that step.
 */
public class SuccessThreeFragment extends SuccessFragment<SuccessThreePresenter> {

    public SuccessThreeFragment() {
        super("订单已完成", "请等待客户付款");
    }

    /**
     * Takes no arguments; the order arrives later through setData.
     */
    public static SuccessThreeFragment newInstance() {
        return new SuccessThreeFragment();
    }

    @Nullable
    @Override
    public SuccessThreePresenter obtainPresenter() {
        return new SuccessThreePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
