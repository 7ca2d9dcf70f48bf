/*
 * Holds order data for a screen that draws nothing from it yet. setData keeps the host's Message,
 * and for what 0 it takes the detail from objs[0] and the base result from objs[1]. initData does
 * nothing. The only presenter reply handled is -1, which shows message.str as a toast.
 * obtainPresenter also fetches the shared image loader.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment50Presenter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class Fragment50 extends BaseFragment<Fragment50Presenter> implements IView {

    private ImageLoader mImageLoader;    //用于加载图片的管理类


    /**
     * Filled only by a what-0 message in setData. Nothing else in this class reads it.
     */
    OrderDetailResult detailResult;
    OrderBaseResult baseResult;
    Message activityMsg;

    public static Fragment50 newInstance() {
        Fragment50 fragment = new Fragment50();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment50, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
        // A non-Message or null value is ignored. A Message with any what other than 0 replaces
        // activityMsg but leaves the stored results unchanged.
        if (data != null && data instanceof Message) {
            activityMsg = (Message) data;
            if (activityMsg.what == 0) {
                baseResult = (OrderBaseResult) activityMsg.objs[1];
                detailResult = (OrderDetailResult) activityMsg.objs[0];
            }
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
        // Any code other than -1 is ignored.
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @Override
    @Nullable
    public Fragment50Presenter obtainPresenter() {
        // The app component supplies both the image loader and the presenter's dependencies.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment50Presenter(appComponent, new RxPermissions(this));
    }

}
