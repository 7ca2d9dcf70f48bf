/*
 * Shows the list of message conversations with pull-to-refresh. The initial load and every refresh
 * send the same what = 0 request to MessageListPresenter. handleMessage replaces the list contents
 * on success or shows the error, and ends the refresh animation in both cases. Tapping a row opens
 * the chat screen with that entry's name and uid.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.MsgRecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.MessageItem;
import com.lormevan.repair.mvp.presenter.MessageListPresenter;
import com.lormevan.repair.mvp.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 功能: 消息列表界面
 */
@Route(path = "/app/MessageListActivity")
public class MessageListActivity extends BaseActivity<MessageListPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;

    /**
     * The adapter is built over this same list, which is changed in place. Both the displayed rows
     * and list.get(position) in the click handler therefore read current data.
     */
    List<MessageItem> list = new ArrayList<>();
    MessageAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息管理");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A pull-down refresh reissues the initial load request.
        RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPresenter.getData(Message.obtain(MessageListActivity.this, 0));
            }
        };

        MsgRecycleViewDivider divider = new MsgRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                10, getResources().getColor(R.color.app_bg_gray));
        // Hands the layout manager, refresh listener and divider to a shared setup helper.
        UiUtil.configRecycleVier(this,
                recyclerView,
                manager,
                swipeRefreshLayout,
                refreshListenerAdapter,
                divider,
                true,
                false);

        adapter = new MessageAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly, which keeps rows and entries aligned.
                MessageItem item = list.get(position);
                ARouter.getInstance().build("/app/ChatActivity")
                        .withString("name",item.getName())
                        .withString("uid",item.getTo_uid())
                        .navigation();
            }
        });
        recyclerView.setAdapter(adapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.public_empty_view);

        // The initial load, which uses the same request as a refresh.
        mPresenter.getData(Message.obtain(this, 0));
    }

    @Override
    @Nullable
    public MessageListPresenter obtainPresenter() {
        return new MessageListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation. It runs after each load, failed or not.
        swipeRefreshLayout.finishRefreshing();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Clearing before addAll replaces the list instead of appending to it. A null obj
                // would make addAll throw.
                list.clear();
                list.addAll((Collection<? extends MessageItem>) message.obj);
                adapter.notifyDataSetChanged();
                hideLoading();
                break;
            case -1:
                // On failure the old rows stay on screen, and only the refresh animation is ended.
                showMessage(message.str);
                hideLoading();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout whose views the binding class looks up.
        return R.layout.activity_message_list;
    }
}
