/*
 * Shows orders that can be grabbed, as a paged list and as map markers, around a search centre
 * kept in latng as "lat,lng" or overridden by a picked place in currentPoi. The centre comes from
 * a cached location, a location fix, the address picker opened for a result, or a place picked
 * from the suggestion list. Each of these paths ends in search(), which packs page, tab type and
 * centre into a Message for the presenter. The presenter answers through handleMessage, which
 * switches on the what code to fill the list and redraw the map, show suggestions, react to a
 * grab, or start location. currentPage, the selected tab, latng and currentPoi are shared by all
 * of these paths, so each one that changes the centre or the tab resets the page to 1 before
 * searching.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.map.DemoLocationSource;
import com.lormevan.repair.mvp.model.entity.AddressItem;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.Location;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.PoiItem;
import com.lormevan.repair.mvp.presenter.GrabOrderPresenter;
import com.lormevan.repair.mvp.ui.activity.WebviewActivity;
import com.lormevan.repair.mvp.ui.adapter.OrderPickAdapter;
import com.lormevan.repair.mvp.ui.adapter.PoiSearchAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so that every presenter reply comes back through handleMessage, where the what
 * code chooses the branch.
 */
public class GrabOrderFragment extends BaseFragment<GrabOrderPresenter> implements IView {
    /**
     * Instance shared through newInstance: once it is created, every call returns the same
     * fragment and ignores the Context argument.
     */
    private static GrabOrderFragment fragment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;

    private OrderPickAdapter mOneAdapter;
    /**
     * Backs OrderPickAdapter. A first-page reply replaces its contents and later pages append to
     * it, and the map markers are rebuilt from the whole list each time.
     */
    private List<OrderItem> mItemList = new ArrayList<>();
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.map)
    MapView mapView;
    TencentMap tencentMap;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_city2)
    TextView tvCity2;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_baoxiu)
    TextView tvTabBaoxiu;
    @BindView(R.id.tv_tab_pinxiu)
    TextView tvTabPinxiu;
    /**
     * The three tab views, in the index order that tabSelected and search rely on.
     */
    View[] tabs;

    Unbinder unbinder;
    @BindView(R.id.tv_list_btn)
    TextView tvListBtn;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;


    DemoLocationSource locationSource;
    @BindView(R.id.rl_map)
    FrameLayout rlMap;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Place suggestions bound to the list RecyclerView, refilled only from a suggestion reply
     * whose status is 0.
     */
    List<PoiItem> arr = new ArrayList<>();
    PoiSearchAdapter adapter;
    @BindView(R.id.et_index)
    EditText etIndex;
    @BindView(R.id.ll_hidden_search)
    LinearLayout llHiddenSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * When set, the place picked from the suggestion list overrides latng as the search centre,
     * until setLocation sets a newer centre.
     */
    PoiItem currentPoi = null;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is attached only while etIndex has focus, and this check adds a guard,
            // so text set from code after a pick does not start another suggestion search.
            if (etIndex.hasFocus()) {
                // An emptied field drops the picked place, so the next search falls back to latng.
                if (MethodUtil.isEmpty(etIndex.getText().toString())) {
                    currentPoi = null;
                }
                Message message = Message.obtain(GrabOrderFragment.this);
                // A suggestion query needs a centre, so without one the address picker opens with
                // request code 1, and onActivityResult handles its result.
                if (MethodUtil.isEmpty(latng)) {
                    startActivityForResult(new Intent(getActivity(), WebviewActivity.class), 1);
                    showMessage("请先选择地址");
                    return;
                }
                // The suggestion request carries the query text, a fixed city string and the
                // centre. What code 1 routes the reply to the suggestion branch of handleMessage.
                message.objs = new Object[]{etIndex.getText().toString(), "厦门", latng};
                message.what = 1;
                mPresenter.search(message);
                tvIndex.setText(etIndex.getText().toString());
            }
        }
    };

    public GrabOrderFragment() {
    }

    /**
     * Lazily creates the shared instance, so repeated calls hand back one fragment across screens.
     */
    public static GrabOrderFragment newInstance(Context context) {
        if (fragment == null) {
            fragment = new GrabOrderFragment();
        }
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grab_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView must run first, because it fetches tencentMap and builds tabs, which the rest
        // of this method and search use.
        initView();
        tencentMap.setMapType(1000);
        tvCity.setText("定位中...");
        tvCity2.setText("定位中...");
        // A location cached by setLocation restores the centre without a new fix. Latitude 24.5
        // and longitude 118.1 are stored in latng as "24.5,118.1".
        Location data = (Location) DataHelper.getDeviceData(getActivity(), "SF_KEY_LOCATION");
        if (data != null) {
            tvCity.setText(data.getCity());
            tvCity2.setText(data.getCity());
            latng = data.getLat() + "," + data.getLng();
            LatLng place = new LatLng(data.getLat(), data.getLng());
            tencentMap.clearAllOverlays();
            tencentMap.addMarker(new MarkerOptions(place)
                    .title(data.getCity())
                    .anchor(0.5f, 0.5f)
                    .visible(true)
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .draggable(false)
                    .snippet("DefaultMarker")
            );
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(place));
        } else {
            // With no cached location the presenter is asked for location, and its reply comes
            // back with what code 3.
            mPresenter.requestLocation(Message.obtain(this, 3));
        }
        // Selecting the first tab also sends the first page request. If no location is cached,
        // latng is still empty at this point and the request carries no position.
        tabSelected(0);
    }

    private void initView() {
        tencentMap = mapView.getMap();
        tabs = new View[]{tvTabAll, tvTabBaoxiu, tvTabPinxiu};
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 27, getActivity().getResources().getColor(R.color.app_bg_gray));
        mOneAdapter = new OrderPickAdapter(mItemList);
        // rl_detail opens the order detail by id. btn_submit asks the presenter to grab the order,
        // sending the order id in message.str with what code 2.
        mOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_detail) {
                    ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", mItemList.get(position).getId()).navigation(getContext());
                }
                if (view.getId() == R.id.btn_submit) {
                    Message message = Message.obtain(GrabOrderFragment.this, 2);
                    message.str = mItemList.get(position).getId();
                    mPresenter.getOrder(message);
                }
            }
        });
        mOneAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);   //动画效果
        mOneAdapter.bindToRecyclerView(recyclerView);     //绑定view
        recyclerView.setAdapter(mOneAdapter);
        // Pull-to-refresh restarts at page 1, and load-more advances currentPage before searching.
        // The reply's arg1 then decides whether the list is replaced or appended.
        UiUtil.configRecycleVier(getContext(), recyclerView, layoutManager, swipeRefreshLayout, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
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
        }, divider, true, true);
        mOneAdapter.setEmptyView(R.layout.public_empty_view);
        // Attaches the watcher on focus and detaches it when focus is lost, so only typing by the
        // user triggers suggestion searches. The null check covers callbacks that arrive after the
        // views are unbound.
        etIndex.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (etIndex == null) return;
                if (b) {
                    etIndex.addTextChangedListener(textWatcher);
                } else {
                    etIndex.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    public void showListPopWindow() {
        // The suggestion adapter and its list are set up once, on the first reply. Later calls
        // only show the list and refresh it from arr.
        if (adapter == null) {
            adapter = new PoiSearchAdapter(arr);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Focus is cleared before setText, so the watcher is already detached and the
                    // chosen title does not trigger another suggestion query.
                    etIndex.clearFocus();
                    UiUtil.HideKeyboard(etIndex);
                    etIndex.setText(arr.get(position).getTitle());
                    tvIndex.setText(etIndex.getText().toString());
                    list.setVisibility(View.GONE);
                    // The picked place becomes the search centre until setLocation runs or the
                    // field is emptied.
                    currentPoi = arr.get(position);
                    currentPage = 1;
                    search();
                }
            });
            UiUtil.configRecycleVier(getContext(), list, new LinearLayoutManager(getContext()), null, null, new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0, getActivity().getResources().getColor(R.color.white)), false, false);
            list.setAdapter(adapter);
        }
        list.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public GrabOrderPresenter obtainPresenter() {
        return new GrabOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), new RxPermissions(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (null != locationSource) {
            locationSource.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (null != locationSource) {
            locationSource.onPause();
        }
        // Hides the suggestion list on pause, so stale suggestions are not left open.
        list.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because a reply cannot tell whether it answered a refresh
        // or a load-more.
        swipeRefreshLayout.finishLoadmore();
        swipeRefreshLayout.finishRefreshing();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    int currentPage = 1;

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply stops the spinners first, whatever the branch, including errors.
        hideLoading();
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 3:
                // arg1 of 0 means location may be started. A location source is then installed on
                // the map, and its first good fix becomes the centre.
                if (message.arg1 == 0) {
                    locationSource = new DemoLocationSource(getActivity(), new TencentLocationListener() {
                        @Override
                        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                            if (error == TencentLocation.ERROR_OK) {
                                // 定位成功
                                StringBuilder sb = new StringBuilder();
                                sb.append("location: ");
                                sb.append(tencentLocation.getCity());
                                sb.append(" ");
                                sb.append(tencentLocation.getProvider());
                                sb.append(" ");
                                sb.append(tencentLocation.getBearing());
                                Log.e("maplocation", sb.toString());
                                // The fix is stored as "lat,lng", which setLocation saves and then
                                // searches from page 1. The source is deactivated after this first
                                // successful fix.
                                setLocation(tencentLocation.getLatitude() + "," + tencentLocation.getLongitude(), tencentLocation.getCity());
                                locationSource.deactivate();
                            } else {
                                // On failure the list is still loaded, using whatever centre latng
                                // already holds, possibly none.
                                tvCity.setText("获取定位失败");
                                tvCity2.setText("获取定位失败");
                                search();
                            }
                        }

                        @Override
                        public void onStatusUpdate(String name, int status, String desc) {
                        }
                    });
                    tencentMap.setLocationSource(locationSource);
                    tencentMap.setMyLocationEnabled(true);
                } else {
                    showMessage(message.str);
                }
                break;
            case 0:
                List<OrderItem> datalist = (List<OrderItem>) (message.obj);
                // arg1 of 1 marks the first page, so the old orders are dropped. Any other page
                // first completes the load-more.
                if (message.arg1 == 1) {
                    mItemList.clear();
                } else {
                    mOneAdapter.loadMoreComplete();
                    // A page with fewer than 10 items is treated as the last. A page of 7 stops
                    // load-more, while a page of 10 allows another load.
                    if (datalist.size() < 10) {
                        mOneAdapter.loadMoreEnd(true);
                    }
                }
                mItemList.addAll(datalist);
                mOneAdapter.notifyDataSetChanged();
                List<LatLng> latLngs = new ArrayList<>();
                // All overlays are cleared and redrawn from the full mItemList. The centre marker
                // is drawn first, then one marker per order that has a location.
                tencentMap.clearAllOverlays();
                setMylocationMarker();
                for (OrderItem data : mItemList) {
                    if (!MethodUtil.isEmpty(data.getAddress())) {
                        AddressItem address = data.getAddress();
                        if (!MethodUtil.isEmpty(address.getLocation())) {
                            // Order locations are "lng,lat", the reverse of latng, so "118.1,24.5"
                            // gives LatLng(24.5, 118.1).
                            String[] ss = address.getLocation().split(",");
                            LatLng place = new LatLng(Double.valueOf(ss[1]), Double.valueOf(ss[0]));
                            latLngs.add(place);
                            tencentMap.addMarker(new MarkerOptions(place)
                                    .title(data.getAddress().getRemark())
                                    .anchor(0.5f, 0.5f)
                                    .visible(true)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_org_location))
                                    .draggable(false)
                                    .tag(data)
                                    .snippet(data.getAddress().getAddress())
                            );
                        }

                    }

                }
                // Tapping a marker's info window opens the order detail, but only for markers
                // tagged with an OrderItem, so the centre marker has no action.
                tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {
                    }

                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        if (marker.getTag() != null) {
                            if (marker.getTag() instanceof OrderItem) {
                                OrderItem orderItem = (OrderItem) marker.getTag();
                                ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", orderItem.getId()).navigation(getContext());
                            }
                        }
                    }
                });
                // Adds the centre so that the camera fit also keeps the user's own position in
                // view.
                if (!MethodUtil.isEmpty(latng)) {
                    String[] ss = latng.split(",");
                    latLngs.add(new LatLng(Double.valueOf(ss[0]), Double.valueOf(ss[1])));
                }
                // With two or more points the camera fits them all with padding 250. With exactly
                // one, for example only the centre and no order coordinates, it centres on that
                // point.
                if (!MethodUtil.isEmpty(latLngs)) {
                    if (latLngs != null && latLngs.size() > 1) {
                        LatLngBounds latLngBounds = LatLngBounds.builder().include(latLngs).build();
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 250));
                    } else {
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLngs.get(0)));
                    }
                }
                break;
            // After a grab succeeds, the list is reloaded from page 1 and the detail of the
            // grabbed order opens, using the id sent back in message.str.
            case 2:
                showMessage("接单成功");
                currentPage = 1;
                search();
                ARouter.getInstance().build("/app/MyOrderDetailActivity").withString("orderid", message.str).navigation();
                break;
            case 1:
                BaseResponse baseResponse = (BaseResponse) message.obj;
                // Only a status of 0 replaces the suggestions. Any other status leaves arr and the
                // list as they were.
                if (baseResponse.getStatus() == 0) {
                    arr.clear();
                    arr.addAll((Collection) baseResponse.getData());
                    showListPopWindow();
                }
                break;
            // What code -1 is the presenter's failure reply, and its text is shown as a toast.
            case -1:
                showMessage(message.str);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinding below clears mapView, so the map is destroyed here, before it.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setMylocationMarker() {
        // Draws the centre marker, and does nothing when latng is empty. In the list branch the
        // camera move here is followed by the fit over all points, which decides the final view.
        Location data = new Location();
        if (!MethodUtil.isEmpty(latng)) {
            String[] ss = latng.split(",");
            data.setLat(Double.valueOf(ss[0]));
            data.setLng(Double.valueOf(ss[1]));
            LatLng place = new LatLng(data.getLat(), data.getLng());
            tencentMap.addMarker(new MarkerOptions(place)
                    .title("我的位置")
                    .anchor(0.5f, 0.5f)
                    .visible(true)
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .draggable(false)
                    .snippet("DefaultMarker")
            );
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(place));
        }

    }

    /**
     * Stores the new centre, caches it for the next start when it has a city, shows the city and
     * searches again from page 1.
     */
    private void setLocation(String latng, String city) {
        this.latng = latng;
        // Drops any picked place so that search uses this newer centre.
        currentPoi = null;
        Location data = new Location();
        // The location is only cached for the next start when both coordinates and city are
        // present.
        if (!MethodUtil.isEmpty(latng) && !MethodUtil.isEmpty(city)) {
            String[] ss = latng.split(",");
            data.setLat(Double.valueOf(ss[0]));
            data.setLng(Double.valueOf(ss[1]));
            data.setCity(city);
            DataHelper.saveDeviceData(getActivity(), "SF_KEY_LOCATION", data);
        }
        // The city labels are updated even when the location was not cached, so a null city also
        // reaches the labels.
        tvCity.setText(city);
        tvCity2.setText(city);
        currentPage = 1;
        search();
    }

    /**
     * Current centre as "lat,lng". It is checked with MethodUtil.isEmpty before every split, and
     * every split reads index 0 as latitude and index 1 as longitude.
     */
    String latng;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker, opened from tv_city, tv_city2 or the text watcher.
        // On OK its latng and city extras become the new centre through setLocation.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            latng = data.getStringExtra("latng");
            String cityy = data.getStringExtra("city");
            setLocation(latng, cityy);
        }

    }

    @OnClick({R.id.tv_city, R.id.tv_tab_all, R.id.tv_tab_baoxiu, R.id.tv_tab_pinxiu, R.id.tv_city2, R.id.tv_list_btn, R.id.ll_hidden_search})
    public void onClick(View view) {
        // Every handled click first hides the suggestion list.
        list.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.tv_city:
                startActivityForResult(new Intent(getActivity(), WebviewActivity.class), 1);
                break;
            case R.id.tv_city2:
                // Switches to the map view, hides the tabs and the keyboard, then opens the
                // address picker.
                rlMap.setVisibility(View.VISIBLE);
                llTab.setVisibility(View.GONE);
                UiUtil.HideKeyboard(etIndex);
                startActivityForResult(new Intent(getActivity(), WebviewActivity.class), 1);
                break;
            case R.id.tv_list_btn:
                // Switches back to the list view with the tabs shown.
                rlMap.setVisibility(View.GONE);
                llTab.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tab_all:
                tabSelected(0);
                break;
            case R.id.tv_tab_baoxiu:
                tabSelected(1);
                break;
            case R.id.tv_tab_pinxiu:
                tabSelected(2);
                break;
            case R.id.ll_hidden_search:
                // Shows the map view and focuses etIndex, which attaches the watcher so that
                // typing searches for suggestions.
                rlMap.setVisibility(View.VISIBLE);
                llTab.setVisibility(View.GONE);
                etIndex.requestFocus();
                UiUtil.showInputMethod(getActivity(), etIndex);
                break;
        }
    }

    private void tabSelected(int i) {
        // Exactly one tab stays selected, and search reads the type from that state.
        for (View tab : tabs) {
            tab.setSelected(false);
        }
        tabs[i].setSelected(true);
        currentPage = 1;
        search();
    }

    public void search() {
        // Tab index i maps to type i - 1, so tab 0 gives -1, tab 1 gives 0 and tab 2 gives 1. With
        // no tab selected the type also stays -1.
        int type = -1;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].isSelected()) {
                type = i - 1;
            }
        }
        // currentPage and the tab type are packed into the message together with the presenter's
        // request.
        Message message = Message.obtain(this, 0, currentPage, type);
        if (!MethodUtil.isEmpty(latng)) {
            String[] ss = latng.split(",");
            // Swaps the order for the request, so latng "24.5,118.1" is sent as "118.1,24.5", the
            // same "lng,lat" order that order addresses use.
            message.str = ss[1] + "," + ss[0];
        }
        if (currentPoi != null) {
            // A picked place is newer than latng, so it takes priority.
            message.str = currentPoi.getLocation().getLng() + "," + currentPoi.getLocation().getLat();
        }
        // What code 0 routes the reply to the list and marker branch of handleMessage.
        message.what = 0;
        mPresenter.getData(message);


    }
}
