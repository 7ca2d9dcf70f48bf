package com.lormevan.repair.mvp.ui.fragment;

import android.support.annotation.Nullable;

import com.lormevan.repair.mvp.presenter.Success0nePresenter;

import me.jessyan.art.utils.ArtUtils;

/**
 * 预报价已提交: shown by MyOrderDetailActivity after that step.
 */
public class Success0neFragment extends SuccessFragment<Success0nePresenter> {

    public Success0neFragment() {
        super("预报价已提交", "请等待客户确认预报价");
    }

    public static Success0neFragment newInstance() {
        return new Success0neFragment();
    }

    @Nullable
    @Override
    public Success0nePresenter obtainPresenter() {
        return new Success0nePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
