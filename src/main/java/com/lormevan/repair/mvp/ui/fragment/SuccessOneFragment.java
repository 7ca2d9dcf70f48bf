/*
 * Fixes the texts for this success screen and builds its presenter; showing the texts and the
 * return button are inherited from SuccessFragment.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.Nullable;

import com.lormevan.repair.mvp.presenter.SuccessOnePresenter;

import me.jessyan.art.utils.ArtUtils;

/**
 * 预报价已提交: shown by MyOrderDetailActivity after that step.
 */
public class SuccessOneFragment extends SuccessFragment<SuccessOnePresenter> {

    public SuccessOneFragment() {
        super("预报价已提交", "请等待客户确认预报价");
    }

    public static SuccessOneFragment newInstance() {
        return new SuccessOneFragment();
    }

    @Nullable
    @Override
    public SuccessOnePresenter obtainPresenter() {
        // getActivity() must be non-null here, so this runs only once the fragment is attached.
        return new SuccessOnePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
