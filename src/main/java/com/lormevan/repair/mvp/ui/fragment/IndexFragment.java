/*
 * Runs the home screen: a horizontal strip of messages, a paged order list filtered by five tabs,
 * and a checkbox that toggles the user's work state. Requests go to IndexPresenter as Message
 * objects tagged with a what code. Replies come back through handleMessage, which switches on that
 * code: 0 order data, 1 call permission, 2 location permission, 3 work-state result, 4 contact
 * data, -1 error text. Paging runs through currentPage, which refresh, tab changes, resume and
 * reshowing reset to 1 and load-more increments. Toggling work state first asks for location
 * permission, then waits for a Tencent location fix before sending the new state with the
 * coordinates.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.ProgressUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.MsgItem;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.response.IndexResult;
import com.lormevan.repair.mvp.presenter.IndexPresenter;
import com.lormevan.repair.mvp.ui.adapter.IndexOrderAdapter;
import com.lormevan.repair.mvp.ui.adapter.MsgAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IndexFragment extends BaseFragment<IndexPresenter> implements IView {
    /**
     * Static holder for the last instance made by newInstance; onHiddenChanged reloads only when
     * it is non-null.
     */
    static IndexFragment fragment;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.msg_recyclerview)
    RecyclerView msgRecyclerview;
    IndexOrderAdapter orderAdapter;
    MsgAdapter msgAdapter;
    /**
     * Both lists are given to their adapters in initData and then changed in place by
     * handleMessage, so each change needs notifyDataSetChanged on the matching adapter.
     */
    List<MsgItem> msgs = new ArrayList<>();
    List<OrderItem> orders = new ArrayList<>();

    public static IndexFragment newInstance() {
        fragment = new IndexFragment();

        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        msgAdapter = new MsgAdapter(msgs);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The strip always ends with the extra MsgItem that handleMessage appends; an item
                // whose isEmpty() is true opens the message list, and any other item opens a chat
                // with its name and to_uid.
                if (!msgs.get(position).isEmpty()) {
                    ARouter.getInstance().build("/app/ChatActivity").withString("name", msgs.get(position).getName()).withString("uid", msgs.get(position).getTo_uid()).navigation();
                } else {
                    ARouter.getInstance().build("/app/MessageListActivity").navigation();
                }


            }
        });
        // Messages scroll horizontally, while the orders below use the default vertical layout
        // manager.
        LinearLayoutManager sourceManager = new LinearLayoutManager(getActivity());
        sourceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        UiUtil.configRecycleVier(getActivity(), msgRecyclerview, sourceManager, null, null, new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 27, mContext.getResources().getColor(R.color.app_bg_gray)), true, true);
        msgRecyclerview.setAdapter(msgAdapter);

        orderAdapter = new IndexOrderAdapter(orders);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        UiUtil.configRecycleVier(getActivity(), orderRecyclerview, manager, null, null, new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 27
                , mContext.getResources().getColor(R.color.white)), true, true);

        // Only taps on the tv_option child act. An order with status "5" asks the presenter for
        // contact data with what code 4, carrying the order id in str and the address mobile in
        // obj; any other status opens the order detail.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_option) {
                    OrderItem item = orders.get(position);
                    if (item != null) {
                        if ("5".equals(item.getOrd_status())) {
                            Message message = Message.obtain(IndexFragment.this, 4);
                            message.str = item.getId();
                            message.obj = item.getAddress().getMobile();

                            mPresenter.contact(message);

                        } else {
                            ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", item.getId()).navigation(IndexFragment.this.getActivity());
                        }
                    }
                }
            }
        });

        // Tapping the row itself always opens the detail screen, passing the order id and the
        // ordering user's id.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItem item = orders.get(position);
                ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", item.getId()).withString("uid", item.getUser().getUserid()).navigation(IndexFragment.this.getContext());
            }
        });

        orderRecyclerview.setAdapter(orderAdapter);
        orderAdapter.bindToRecyclerView(orderRecyclerview);
        // The empty layout is shown while orders has no items.
        orderAdapter.setEmptyView(R.layout.public_empty_view, orderRecyclerview);

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.public_arrow);
        headerView.setTextColor(-9151140);
        swipeRefreshLayout.setHeaderView(headerView);
        // Pull to refresh restarts at page 1, and load-more requests the next page. For example,
        // after two load-mores currentPage is 3; a pull sets it back to 1, so the reply replaces
        // the list.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                currentPage = 1;
                search();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                currentPage++;
                search();
            }
        });
        // A click does not send the state directly: it asks the presenter for location permission
        // with what code 2, and the state is sent only after a location fix arrives.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestLocation(Message.obtain(IndexFragment.this, 2));
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // The tags "1" to "5" are what search sends as the filter. The first tab is selected
        // before the listener is added, so that selection starts no search.
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag("1"));
        tabLayout.addTab(tabLayout.newTab().setText("已接单").setTag("2"));
        tabLayout.addTab(tabLayout.newTab().setText("待上门").setTag("3"));
        tabLayout.addTab(tabLayout.newTab().setText("处理中").setTag("4"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款").setTag("5"));
        tabLayout.getTabAt(0).select();
        // Switching tabs starts again from page 1.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPage = 1;
                search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again also reloads page 1.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                currentPage = 1;
                search();
            }
        });
    }
    /**
     * Page that the next search asks for; it starts at 1.
     */
    int currentPage = 1;

    /**
     * Sends what code 0 with the selected tab's tag as str and currentPage as arg1; the reply is
     * handled by case 0 of handleMessage.
     */
    private void search() {
        Message message = Message.obtain(IndexFragment.this, 0);
        message.str = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        message.arg1 = currentPage;
        mPresenter.getData(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page of the selected tab.
        currentPage = 1;
        search();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again after being hidden, it reloads from page 1.
        if (fragment != null && !hidden) {
            currentPage = 1;
            search();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Nullable
    @Override
    public IndexPresenter obtainPresenter() {
        // RxPermissions is bound to this fragment so the presenter can ask for runtime permissions
        // through it.
        return new IndexPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), new RxPermissions(this));
    }

    MaterialDialog dialog = null;

    @Override
    public void showLoading() {
        // The dialog is kept so that hideLoading dismisses this same one.
        dialog = ProgressUtil.showDialog(getActivity(), "请求中...", "请求中...");
    }

    @Override
    public void hideLoading() {
        // This also ends any pull-to-refresh or load-more animation, because handleMessage calls
        // it first for every reply, success or error.
        ProgressUtil.dialogDestory(dialog);
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        hideLoading();
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://首页
                if (message.obj != null) {
                    IndexResult data = ((IndexResult) message.obj);
                    if (data != null) {


                        // The branch uses the page in the reply, not currentPage. Page 1 replaces
                        // orders; any later page appends, and an empty later page only shows a
                        // notice.
                        if (data.getPage() == 1) {
                            orders.clear();
                            orders.addAll(data.getOrderList());
                        } else {
                            if (MethodUtil.isEmpty(data.getOrderList())) {
                                showMessage("没有更多订单啦，赶紧去接单");
                            }
                            orders.addAll(data.getOrderList());
                        }


                        // Every order reply also resets the work checkbox and rebuilds the message
                        // strip, with the extra MsgItem(true) always added last.
                        checkbox.setChecked(data.isWork());
                        msgs.clear();
                        msgs.addAll(data.getMsg_list());
                        msgs.add(new MsgItem(true));
                        msgAdapter.notifyDataSetChanged();
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                // arg1 0 dials the number in str with ACTION_DIAL, which opens the dialer without
                // placing the call; any other value shows a notice.
                if (message.arg1 == 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + message.str));
                    startActivity(intent);
                } else {
                    showMessage("授权失败");
                }

                break;
            case 2://定位
                // Only arg1 0 goes on to initLocation; any other value does nothing here.
                if (message.arg1 == 0) {
                    initLocation();
                }
                break;
            case 3://停止定位，修改工作状态
                hideLoading();

                // Updates stop after the first work-state reply. The manager is dropped so the
                // next checkbox click requests a fresh fix instead of reusing latlng. A later
                // reply finds it already dropped.
                if (locationManager != null) locationManager.removeUpdates(tencentLocationListener);
                locationManager = null;
                // An is_work of "1" checks the box and any other value unchecks it; a reply
                // without is_work leaves the box as it is.
                if (message.obj != null) {
                    Map<String, String> data = (Map<String, String>) message.obj;
                    if (data.containsKey("is_work")) {
                        String isWork = data.get("is_work");
                        checkbox.setChecked("1".equals(isWork));
                        showMessage("1".equals(isWork) ? "工作状态开启！" : "工作状态关闭！");
                    }
                }

                break;
            case 4:
                // An empty mobile in obj stops here with a notice. Otherwise the presenter is
                // asked for call permission with what code 1, passing this reply's str.
                if (MethodUtil.isEmpty((String) message.obj)) {
                    showMessage("用户号码为空");
                } else {
                    Message msg = Message.obtain(this, 1);
                    mPresenter.requestCall(msg, message.str);
                }

                break;
            case -1:
                // Error replies carry their text in str.
                showMessage(message.str);
                break;
        }
    }

    /**
     * Non-null while location updates are registered; case 3 of handleMessage removes the updates
     * and drops it after the work-state reply.
     */
    TencentLocationManager locationManager;
    /**
     * Last fix as "longitude,latitude", longitude first: longitude 113.3 and latitude 23.1 give
     * "113.3,23.1". It is reused only by the else branch of initLocation.
     */
    String latlng = null;
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

            // Only an ERROR_OK fix sends the work state; other results are ignored, and the
            // listener stays registered.
            if (error == TencentLocation.ERROR_OK) {
                Log.e("maplocation", "location: " + tencentLocation.getCity() + " " + tencentLocation.getProvider() + " " + tencentLocation.getBearing());

                // The Tencent fix is copied into an android Location, but only its longitude and
                // latitude are used, both for latlng and for the presenter call.
                Location provider = new Location(tencentLocation.getProvider());
                provider.setLatitude(tencentLocation.getLatitude());
                provider.setLongitude(tencentLocation.getLongitude());
                provider.setAccuracy(tencentLocation.getAccuracy());
                provider.setBearing(tencentLocation.getBearing());
                latlng = provider.getLongitude() + "," + provider.getLatitude();
                // The checkbox state when the fix arrives is sent as the wanted work state, with
                // reply code 3.
                mPresenter.chageWorkState(Message.obtain(IndexFragment.this, 3), checkbox.isChecked(), provider.getLongitude() + "," + provider.getLatitude());
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    /**
     * Shows the loading dialog, then either registers for location updates or resends the work
     * state with the cached latlng. It resends only when a manager is still registered from an
     * earlier click whose reply has not come back.
     */
    private void initLocation() {
        showLoading();
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(mContext);
            // Asks for updates every 30000 ms, which is 30 seconds, and allows cached fixes.
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setInterval(30000) // 设置定位周期
                    .setRequestLevel(4)
                    // 设置定位level 选择定位方式
                    .setAllowCache(true) // 设置是否使用缓存
                    .setQQ(""); // 设置QQ号

            int error = locationManager.requestLocationUpdates(request, tencentLocationListener);

            // Codes 1 to 3 from requestLocationUpdates each get a toast; this switch does not
            // report any other code.
            switch (error) {
                case 1: {
                    ArtUtils.makeText(mContext, "设备缺少使用腾讯定位服务需要的基本条件");

                    break;
                }
                case 2: {
                    ArtUtils.makeText(mContext, "manifest 中配置的 key 不正确");

                    break;
                }
                case 3: {
                    ArtUtils.makeText(mContext, "自动加载libtencentloc.so失败");

                    break;
                }
            }
        } else {
            mPresenter.chageWorkState(Message.obtain(IndexFragment.this, 3), checkbox.isChecked(), latlng);

        }
    }

    @Override
    public void onDestroyView() {
        // Updates are removed before the view is torn down, so the listener, which reads checkbox
        // and calls mPresenter, is no longer called after this.
        if (locationManager != null && tencentLocationListener != null)
            locationManager.removeUpdates(tencentLocationListener);
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData and the listeners read the @BindView fields, so they rely on this binding
        // having run on the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


}
