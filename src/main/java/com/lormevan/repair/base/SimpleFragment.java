/*
 * Base fragment that inflates the layout given by getLayoutId, binds its views with ButterKnife,
 * and runs the subclass hooks initEventAndData and loadData depending on visibility. Two flags
 * share the work: isInited records that initEventAndData has run, and isCanLoadData records that
 * the fragment has once been reported visible. onViewCreated, onHiddenChanged and
 * setUserVisibleHint each check these flags. As a result, loadData runs only after initialization
 * and only while isCanLoadData is set.
 */
package com.lormevan.repair.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleFragment extends Fragment{


    /**
     * 防止初始化两次
     */
    private boolean isInited = false;
    protected AppCompatActivity mActivity;
    protected View mView;
    private Unbinder mUnBinder;

    protected boolean isCanLoadData = false;

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    /**
     * 处理非首页无法进行数据加载的问题
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once isCanLoadData is true it is never reset, so later hints return here and this method
        // calls loadData at most once. For example, a hint of true that arrives before the view
        // exists only sets the flag, and onViewCreated then does the load.
        if (isCanLoadData) {
            return;
        }
        isCanLoadData = isVisibleToUser;

        if (isInited && isCanLoadData) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        if (savedInstanceState == null) {
            if (!isHidden()) {
                isInited = true;
                /**初始化的时候去加载数据**/
                initEventAndData();
                if (isCanLoadData) {
                    loadData();
                }
            }
        } else {
            isInited = true;
            /**由于是show隐藏的 所以性初始化不去加载数据**/
            initEventAndData();
        }
    }

    /**
     * 处理首页Fragment未加载数据的问题
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isInited && !hidden) {
            isInited = true;
            /**未初始化直接去初始化**/
            initEventAndData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onViewCreated.
        mUnBinder.unbind();
    }

    /**
     * 得到当前界面的布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 此方法是让外部调用使fragment初始化的地方
     */
    protected abstract void initEventAndData();



    protected void loadData() {

    }
}
