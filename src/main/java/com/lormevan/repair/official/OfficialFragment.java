/*
 * Shows a paged list of orders, filtered by a tab type and an optional month, with counters drawn
 * as badges on two tabs and a total line above the list. Taps, pull-to-refresh, load-more, resume
 * and push events set mPage, type and data and then call mPresenter.getDataList. The presenter
 * answers through showOfficialList or showNetworkError, which share mPage and isLoadMore to keep
 * paging consistent. Location fixes, started from the checkbox, are sent to chageWorkState, and
 * WordSucces reports the result. A bus event routed through evenbus fetches a number that Call
 * opens in the dialer.
 */
package com.lormevan.repair.official;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.lormevan.repair.App;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseFragment;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.HomeBean;
import com.lormevan.repair.bean.YoumengEvent;
import com.lormevan.repair.details.activity.MyOrderDetailActivity;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.official.holder.HomeNoImageVHolder;
import com.lormevan.repair.official.presenter.OfficialPresenter;
import com.lormevan.repair.official.presenter.contract.OfficialContract;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.RxBus;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.TimePickUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.MPtrFrameLayout;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Subscription;

public class OfficialFragment extends BaseFragment<OfficialPresenter> implements OfficialContract.View {
    @BindView(R.id.refresh_layout)
    MPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
     RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;
    @BindView(R.id.tv_w_uncheck)
    TextView tv_w_uncheck;
    @BindView(R.id.tv_y_unarrive)
    TextView tv_y_unarrive;
    @BindView(R.id.tv_bx)
    TextView tv_bx;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.tv_oder_num)
    TextView tv_oder_num;
    @BindView(R.id.tv_Data)
    TextView tvDate;
    /**
     * Held as yyyy-MM. It is given to the month picker as the preselected value and is overwritten
     * each time a month is picked.
     */
    String currentMonth = MethodUtil.formatMilles(System.currentTimeMillis(), "yyyy-MM");//当前选中的月份

    private RecyclerArrayAdapter<HomeBean.OrderListBean> mAdapter;
    /**
     * True only between a load-more request and its reply, so showNetworkError knows whether to
     * roll mPage back.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page of the last request. Refresh, tab, month, resume and push events reset it to
     * 1, and load-more raises it. It is lowered again when a later page comes back empty or a
     * load-more fails.
     */
    private int mPage=1;
    /**
     * Tab filter sent with each request: "1" for tv_quanbu, "2" for tv_w_uncheck and "3" for
     * tv_y_unarrive.
     */
    private String type="1";
    /**
     * Month filter as yyyy-MM, or an empty string when no month is chosen. Every tab tap clears
     * it.
     */
    private String data="";
    private HomeBean.OrderListBean item;
    /**
     * badge marks tv_w_uncheck with getNot_total, and badge1 marks tv_y_unarrive with
     * getFinish_total.
     */
    private Badge badge,badge1;
    /**
     * Push-event subscription of the current view, ended in onDestroyView.
     */
    private Subscription eventSubscription;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_white;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // 适配沉浸布局偏移问题
        StatusBarUtil.offsetView(mActivity, tv_bx);
        // Wires the checkbox so that a click starts location or reuses the last fix.
        chexbos();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts at page 1, so showOfficialList clears the
                // adapter before it adds results.
                mPage=1;
                mPresenter.getDataList(mPage,type,data);
            }

        });
        mAdapter = new RecyclerArrayAdapter<HomeBean.OrderListBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeNoImageVHolder(parent);
            }

        };
        addLoadMoreOption(mAdapter,
                () -> {
                    // The page is raised before the request. If the request fails,
                    // showNetworkError lowers it again because isLoadMore is set.
                    mPage++;
                    isLoadMore = true;
                    mPresenter.getDataList(mPage,type,data);
                },
                () -> mAdapter.resumeMore());
        mAdapter.setOnItemClickListener((position ->{
            // The clicked row is kept in item, and its order id goes to MyOrderDetailActivity
            // under the extra key "orderid".
            item=mAdapter.getItem(position);
            startActivity(new Intent(mContext, MyOrderDetailActivity.class).putExtra("orderid",item.getOrderid()));
        } ));
        mRecyclerView.setAdapter(mAdapter);
        //创建角标
         badge = new QBadgeView(getContext());
         badge1= new QBadgeView(getContext());

        //收到推送事件时刷新列表
        eventSubscription = RxBus.getDefault().toObservable(YoumengEvent.class)
                .subscribe(response -> {
                    // Each push event reloads page 1 with the current type and month filter.
                    mPage=1;
                    mPresenter.getDataList(mPage,type,data);
                });
    }
    private void chexbos() {
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click, not only a check, goes through initLocation, and the checked state
                // is read there.
                initLocation();
            }
        });
        // A change of checked state does nothing by itself; the click listener does all the work.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     *更新界面数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters each time the fragment resumes, so
        // showOfficialList replaces the list instead of appending a page already shown.
        mPage=1;
        mPresenter.getDataList(mPage,type,data);
    }
    @Override
    public void showOfficialList(HomeBean orderListBeans) {
        //显示数字BadgeView
        badge.bindTarget(tv_w_uncheck)//绑定目标控件
                .setBadgeNumber(Integer.valueOf(orderListBeans.getNot_total()))
                .setGravityOffset(5,0,true) //相对于右上角，x轴偏移5个dp，y轴不偏移
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setBadgeTextSize(8, true);
        badge1.bindTarget(tv_y_unarrive)//绑定目标控件
                .setBadgeNumber(Integer.valueOf(orderListBeans.getFinish_total()))
                .setGravityOffset(5,0,true) //相对于右上角，x轴偏移5个dp，y轴不偏移
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setBadgeTextSize(8, true);

        // A zero count still binds its badge and then hides it. For example, getNot_total "0"
        // hides badge while badge1 can stay visible.
        if(orderListBeans.getNot_total().equals("0")){
            badge.hide(true);//隐藏
        }
        if(orderListBeans.getFinish_total().equals("0")){
            badge1.hide(true);//隐藏
        }

        // Page 1 replaces the list, and later pages append to it.
        if (mPage == 1) {
            mAdapter.clear();
        }

        // An empty later page steps mPage back, so the next load-more asks for the same page
        // again. If page 3 is empty, mPage goes back to 2, and the next load-more requests 3.
        if (mPage > 1 && orderListBeans.getOrderList().isEmpty()) {
            mPage--;
        }
        // The empty view depends on the page the server reports, not on mPage. It replaces the
        // whole refresh layout only when that first page has no orders.
        if (orderListBeans.getPage()==1 && orderListBeans.getOrderList().size()<1) {
            rl_nodata.setVisibility(View.VISIBLE);
            mPtrFrameLayout.setVisibility(View.GONE);
        }else {
            rl_nodata.setVisibility(View.GONE);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }

        // The total line is hidden when getList_total is "0"; otherwise it shows the count after
        // the label.
        if(orderListBeans.getList_total().equals("0")){
            tv_oder_num.setVisibility(View.GONE);
        }else {
            tv_oder_num.setVisibility(View.VISIBLE);
            tv_oder_num.setText("单量合计："+orderListBeans.getList_total());
        }
        // Runs for every reply, including an empty page, after the optional clear above.
        mAdapter.addAll(orderListBeans.getOrderList());
        if(isLoadMore){
            isLoadMore=false;
        }
        // Ends the pull-to-refresh spinner only if one is showing, so load-more replies leave the
        // header alone.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
     public void WordSucces(String workState) {
        // Only "1" counts as on; any other state string shows the off message.
        if (workState.equals("1")){
            ToastUtil.show("工作状态开启！");
        }else {
            ToastUtil.show("工作状态关闭！");
        }
    }

    @Override
   public void evenbus(String id) {
        // Asks the presenter for a number to call for this id; the answer arrives in Call.
        mPresenter.callphone(id);
    }

    @Override
    public void Call(CallBean bean) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + bean.getPrivateNumber());
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void showHint(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNetworkError(int code,String msg) {
        // A failed load-more undoes its page increment and pauses load-more, so a retry asks for
        // the same page. If page 3 fails, mPage goes back to 2.
        if (isLoadMore) {
            mPage--;
            isLoadMore = false;
            mAdapter.pauseMore();
        }
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        showHint(msg);
        // For error code 40001, after the message is shown, the stored user is cleared, login is
        // opened and the host activity is finished.
        if (code == 40001) {
            App.getInstance().clearLocalUser();
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        }
    }
    /**
     * 利用腾讯定位获取定位
     */
    private void initLocation() {
        // The first call creates the manager and registers for updates, and the fix arrives later
        // in tencentLocationListener. Later calls send latlng from the last fix, which is still
        // null if no fix has arrived.
        if (null == locationManager) {
            // 创建定位
            locationManager = TencentLocationManager.getInstance(mContext);
            // 创建定位请求
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setInterval(30000) // 设置定位周期（位置监听器回调周期）为30s。单位毫秒。
                    .setRequestLevel(4) // 设置定位信息等级
                    .setAllowCache(true) // 允许使用缓存定位
                    .setQQ("");
            // 注册定位回调
            int error = locationManager.requestLocationUpdates(request, tencentLocationListener);
            // Codes 1 to 3 each get a message; any other return value shows nothing.
            switch (error) {
                case 1:
                    ToastUtil.show("设备缺少使用腾讯定位服务需要的基本条件");
                    break;
                case 2:
                    ToastUtil.show("manifest 中配置的 key 不正确");
                    break;
                case 3:
                    ToastUtil.show("自动加载libtencentloc.so失败");
                    break;
            }
        } else {
            mPresenter.chageWorkState(checkbox.isChecked(),latlng);
        }
    }
    /**
     * Non-null from the first checkbox click on. initLocation uses this to choose between
     * registering for updates and sending latlng.
     */
    TencentLocationManager locationManager;
    /**
     * Last fix as "longitude,latitude".
     */
    String latlng=null;
    /**
     * 位置监听器实现
     */
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Results that are not OK are ignored, so latlng keeps its previous value.
            if (error == TencentLocation.ERROR_OK) {
                // 定位成功
                StringBuilder sb = new StringBuilder();
                sb.append("location: ").append(location.getCity());
                sb.append(" ");
                sb.append(location.getProvider());
                sb.append(" ");
                sb.append(location.getBearing());
                Log.e("maplocation", sb.toString());
                Location location1 = new Location(location.getProvider());
                location1.setLatitude(location.getLatitude());
                location1.setLongitude(location.getLongitude());
                location1.setAccuracy(location.getAccuracy());
                location1.setBearing(location.getBearing());
                latlng=location1.getLongitude() + "," + location1.getLatitude();
                // Runs on every successful fix. With the 30 s interval, the work state is sent
                // again on each update, with the checkbox's state at that moment.
                mPresenter.chageWorkState(checkbox.isChecked(),location1.getLongitude() + "," + location1.getLatitude());
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    @OnClick({R.id.tv_quanbu, R.id.tv_w_uncheck, R.id.tv_y_unarrive,R.id.rl_data})
    void onClicks(View view) {
        switch (view.getId()){
            case R.id.tv_quanbu:
                // Each tab sets its type, colors itself orange and the other tabs black, clears
                // the month filter and reloads page 1.
                type="1";
                tv_quanbu.setTextColor(getResources().getColor(R.color.text_orange));
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.base_black));
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.base_black));
                mPage=1;
                data="";
                tvDate.setText("选择日期");
                mPresenter.getDataList(mPage,type,data);
                break;
            case R.id.tv_w_uncheck:
                type="2";
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.text_orange));
                tv_quanbu.setTextColor(getResources().getColor(R.color.base_black));
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.base_black));
                mPage=1;
                data="";
                tvDate.setText("选择日期");
                mPresenter.getDataList(mPage,type,data);
                break;
            case R.id.tv_y_unarrive:
                type="3";
                tv_y_unarrive.setTextColor(getResources().getColor(R.color.text_orange));
                tv_quanbu.setTextColor(getResources().getColor(R.color.base_black));
                tv_w_uncheck.setTextColor(getResources().getColor(R.color.base_black));
                data="";
                tvDate.setText("选择日期");
                mPage=1;
                mPresenter.getDataList(mPage,type,data);
                break;
            case R.id.rl_data:

                TimePickUtil.getBuilder(mContext,
                        currentMonth,//选中的月份
                        "选择月份",//标题
                        Type.YEAR_MONTH)//选择时间格式（年月,年月日,年月日时分）
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // currentMonth keeps yyyy-MM for the next picker. The filter is
                                // built from the yyyy年MM月 text by turning 年 into a dash and
                                // dropping 月, which gives the same yyyy-MM form.
                                currentMonth = MethodUtil.formatMilles(millseconds,"yyyy-MM");
                                tvDate.setText(MethodUtil.formatMilles(millseconds,"yyyy年MM月"));
                                String times=MethodUtil.formatMilles(millseconds,"yyyy年MM月");
                                times = times.replace("年", "-");
                                times = times.replace("月", "");
                                data=times;
                                mPage=1;
                                mPresenter.getDataList(mPage,type,data);
                            }
                        })
                        .build()
                        .show(mActivity.getSupportFragmentManager(), "timeselect");

        }
    }
    @Override
    public void onDestroyView() {
        // Stops location updates so the listener no longer fires for a destroyed view.
        if (locationManager != null && tencentLocationListener != null) {
            locationManager.removeUpdates(tencentLocationListener);
        }
        // initEventAndData subscribes again when the view is created again.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

}
