/*
 * Shows a paged list of orders requested for a district, the device location and a search text,
 * with a popup for picking the district. Each list request passes mPage, latlng, city_name and the
 * search text to getSortList. showSortList and showNetworkError use mPage and isLoadMore to finish
 * or undo paging. Location fixes fill latlng and, while no district is picked, call getquyu;
 * QuSucces stores the area names and parent ids the popup uses. The popup steps through province,
 * city and district via CityType, and each pick requests the next level with getCity.
 */
package com.lormevan.repair.main.sort;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.lormevan.repair.App;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseFragment;
import com.lormevan.repair.bean.CityBean;
import com.lormevan.repair.bean.OrderBean;
import com.lormevan.repair.bean.QuBean;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.main.sort.presenter.SortPresenter;
import com.lormevan.repair.main.sort.presenter.contract.SortContract;
import com.lormevan.repair.official.holder.HomeImageVHolder;
import com.lormevan.repair.official.holder.HomeVideoVHolder;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.MPtrFrameLayout;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment<SortPresenter> implements SortContract.View {

    @BindView(R.id.tv_bx)
    TextView tv_bx;
    @BindView(R.id.refresh_layout)
    MPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_homs)
    RecyclerView rv_homs;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_btn_dizhi)
    TextView tv_btn_dizhi;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    /**
     * Number of the last requested page. It starts at 1 and is reset to 1 on refresh, on search,
     * on a district pick and in AddSucces.
     */
    private int mPage = 1;
    /**
     * Set by load-more and cleared by the next reply, so showNetworkError knows whether to roll
     * mPage back.
     */
    private boolean isLoadMore = false;
    private RecyclerArrayAdapter<OrderBean> mAdapter;
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Last list delivered to SuccesCity. The city and area labels load their level only once this
     * list is non-empty.
     */
    private List<CityBean> citydata = new ArrayList<>();
    private RecyclerArrayAdapter<CityBean> mCityAdapter;

    /**
     * Level that the next city list belongs to; item clicks read it to decide whether a tapped row
     * is a province, a city or a district.
     */
    private int CityType = 3;//1 省， 2 市 ，3 区

    /**
     * Parent id used to load districts; set in QuSucces and when a city is picked.
     */
    private String areaid = "";
    /**
     * District name sent with list requests. While it keeps its starting value, the location
     * listener treats the button text as "no district chosen".
     */
    private String city_name = "请选择";
    private String pop_province = "";
    private String pop_city = "";
    private String pop_district = "";
    /**
     * Parent id used to load cities; set in QuSucces and when a province is picked.
     */
    private String pop_city_id = "";
    private String lat;
    private String aLong;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collage;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.offsetView(mActivity, tv_bx);
        addRefreshHeader(mPtrFrameLayout);
        initLocation();
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1, so showSortList clears the old rows.
                mPage = 1;
                mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_homs.setLayoutManager(manager);
        // Every order row uses HomeVideoVHolder, whatever the view type.
        mAdapter = new RecyclerArrayAdapter<OrderBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeVideoVHolder(parent);
            }
        };
        // Load-more bumps the page and sets isLoadMore so that a failure can roll it back. The
        // second callback resumes the footer after an error has paused it.
        addLoadMoreOption(mAdapter, () -> {
            mPage++;
            isLoadMore = true;
            mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
        }, () -> mAdapter.resumeMore());
        mAdapter.setNoMore(R.layout.layout_network_no_more);
        rv_homs.setFocusable(false);
        rv_homs.setAdapter(mAdapter);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key triggers a reload from page 1. Returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    mPage = 1;
                    mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
                }
                return false;
            }
        });
         // Uses the coordinates stored by an earlier fix, so getquyu can run before this view gets
         // a new one; it runs only when both stored values are non-null.
         lat = PreferencesUtils.getString(mContext, "lat");
         aLong = PreferencesUtils.getString(mContext, "long");
        if (lat != null && aLong != null) {
            mPresenter.getquyu(lat,aLong);
        }
    }

    @OnClick({R.id.tv_btn_dizhi})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_dizhi:
                // Requests the list for the current areaid before showing the popup, so the rows
                // refresh when the response arrives. That list holds districts, so the level is 3.
                CityType = 3;
                mPresenter.getCity(areaid);
                bottomwindow();
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First list load when the fragment becomes visible. latlng is still null unless a fix has
        // already arrived.
        mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
    }

    @Override
    public void showSortList(List<OrderBean> list) {
        // Page 1 replaces the rows; later pages append to them.
        if (mPage == 1) {
            mAdapter.clear();
        }
        tv_btn_dizhi.setText(city_name);
        // An empty first page hides the list and its refresh layout behind the no-data view.
        if (mPage == 1 && list.size() < 1) {
            rl_nodata.setVisibility(View.VISIBLE);
            mPtrFrameLayout.setVisibility(View.GONE);
        }else {
            rl_nodata.setVisibility(View.GONE);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        // An empty later page undoes its increment. For example, page 3 coming back empty sets
        // mPage to 2, so the next load-more asks for page 3 again.
        if (mPage > 1 && list.isEmpty()) {
            mPage--;
        }
        mAdapter.addAll(list);
        if (isLoadMore) {
            isLoadMore = false;
        }
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }

    }

    @Override
    public void evenbus(String  id) {
        mPresenter.getOrder(id);
    }

    @Override
    public void AddSucces(String id) {
        ToastUtil.show("接单成功!");
        // Reloads from page 1 so that the whole list is fetched again after an order is accepted.
        mPage = 1;
        mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
    }

    @Override
    public void SuccesCity(List<CityBean> bean) {
        // Keeps a copy of the rows for the label click guards and replaces the popup rows.
        // mCityAdapter is created in bottomwindow, so a city reply must not arrive before the
        // popup is built.
        citydata.clear();
        citydata.addAll(bean);
        mCityAdapter.clear();
        mCityAdapter.addAll(bean);
    }

    @Override
    public void QuSucces(QuBean bean) {
        // The labels are applied to the popup only when it is first built, so later replies change
        // the stored ids but not an existing popup's text. areaid takes city_id as the parent for
        // districts, and pop_city_id takes province_id as the parent for cities.
        pop_province = bean.getProvince_name();
        pop_city = bean.getCity_name();
        pop_district = bean.getDistrict_name();
        areaid = bean.getCity_id();
        pop_city_id = bean.getProvince_id();

    }

    @Override
    public void showHint(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNetworkError(int errorCode, String errorMsg) {
        // Undoes the page increment of a failed load-more and pauses the footer; its retry resumes
        // it through the callback set in initEventAndData.
        if (isLoadMore) {
            mPage--;
            isLoadMore = false;
            mAdapter.pauseMore();
        }
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        // For error code 40001, the local user is cleared, login is opened and the host activity
        // finishes.
        if(errorCode == 40001){
            App.getInstance().clearLocalUser();
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        }
    }

    private void bottomwindow() {
        // The popup and its adapter are built once and reused; later calls only show it again.
        if (popupWindow == null) {

            popupView = View.inflate(mActivity, R.layout.pop_arder_layout, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A background together with focusable and outside-touchable lets a tap outside the
            // popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Dismissal restores full window opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });

            popupView.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            final TextView tv_province = popupView.findViewById(R.id.tv_province);
            final TextView tv_city = popupView.findViewById(R.id.tv_city);
            final TextView tv_area = popupView.findViewById(R.id.tv_area);
            tv_province.setText(pop_province);

            tv_city.setText(pop_city);
            tv_area.setText(pop_district);
            tv_province.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Level 1 with parent "0" loads the top level, and picks from that list are
                    // handled as provinces.
                    CityType = 1;
                    mPresenter.getCity("0");
                }
            });
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityType = 2;
                    // Cities and districts reload only after some list has arrived, and they use
                    // the stored parent ids.
                    if (citydata.size() > 0) {
                        mPresenter.getCity(pop_city_id);
                    }
                }
            });
            tv_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityType = 3;
                    if (citydata.size() > 0) {
                        mPresenter.getCity(areaid);
                    }
                }
            });
            RecyclerView rv_pop_quyu = popupView.findViewById(R.id.rv_pop_quyu);
            rv_pop_quyu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mCityAdapter = new RecyclerArrayAdapter<CityBean>(mContext) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HomeImageVHolder(parent);
                }
            };

            mCityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                private CityBean item;

                @Override
                public void onItemClick(int position) {
                    // A pick at level 1 or 2 labels its tab, stores the row's id as the parent for
                    // the next level and requests that level. For example, picking a province sets
                    // level 2 and loads its cities, and picking one of those cities sets level 3
                    // and loads its districts.
                    item = mCityAdapter.getItem(position);
                    if (CityType == 1) {
                        CityType = 2;
                        tv_province.setText(item.getName());
                        mPresenter.getCity(item.getArea_id());
                        pop_city_id = item.getArea_id();
                    } else if (CityType == 2) {
                        CityType = 3;
                        tv_city.setText(item.getName());
                        mPresenter.getCity(item.getArea_id());
                        areaid = item.getArea_id();
                    } else if (CityType == 3) {
                        CityType = 3;
                        tv_area.setText(item.getName());
                        tv_btn_dizhi.setText(item.getName());
                        city_name = item.getName();
                        popupWindow.dismiss();
                        mPage = 1;
                        mPresenter.getSortList(mPage,latlng,city_name,ed_search.getText().toString());
                    }
                }
            });
            rv_pop_quyu.setAdapter(mCityAdapter);
        }
        // The popup is anchored under the title bar each time it is shown.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(rl_title);

    }

    private void lightoff() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;

        mActivity.getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;

        mActivity.getWindow().setAttributes(lp);
    }

    TencentLocationManager locationManager;
    /**
     * Longitude-first "lng,lat" string sent with list requests; null until the first successful
     * fix.
     */
    String latlng = null;
    TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

            // Fixes with an error are ignored, so latlng and the stored coordinates keep their
            // last values.
            if (error == TencentLocation.ERROR_OK) {
                Log.e("maplocation", "location: " + tencentLocation.getCity() + " " + tencentLocation.getProvider() + " " + tencentLocation.getBearing());
                Location location = new Location(tencentLocation.getProvider());
/* 设置经纬度以及精度 */
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                location.setBearing(tencentLocation.getBearing());
                // For example, latitude 30.5 and longitude 114.3 give "114.3,30.5".
                latlng = location.getLongitude() + "," + location.getLatitude();
                // Stored as strings so that the next view creation can call getquyu before a new
                // fix arrives.
                PreferencesUtils.putString(mContext, "lat", "" + location.getLatitude());
                PreferencesUtils.putString(mContext, "long", "" + location.getLongitude());
                // The area is looked up only while the button still shows the starting city_name.
                // The null check covers a fix that arrives while the views are not bound.
                if (tv_btn_dizhi != null && tv_btn_dizhi.getText().toString().equals("请选择")) {
                    mPresenter.getquyu(location.getLatitude() + "", location.getLongitude() + "");
                }
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    private void initLocation() {
        // Registers only once per view. Repeated calls keep the first request.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(mContext);

            // Asks for a fix every 30000 ms, that is every 30 seconds, and allows cached fixes.
            TencentLocationRequest request = TencentLocationRequest.create().setInterval(30000).setRequestLevel(4).setAllowCache(true).setQQ("");
            int error = locationManager.requestLocationUpdates(request, tencentLocationListener);

            // Codes 1, 2 and 3 each show a setup message; any other code shows nothing.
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
        }
    }

    @Override
    public void onDestroyView() {
        // Stops location updates so the listener does not outlive the view; initLocation
        // registers again when the view is created again.
        if (locationManager != null) {
            locationManager.removeUpdates(tencentLocationListener);
            locationManager = null;
        }
        super.onDestroyView();
    }

}
