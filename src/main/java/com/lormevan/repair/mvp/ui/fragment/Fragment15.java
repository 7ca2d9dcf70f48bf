/*
 * Shows an order on a map together with its order number, visit time, group count, status, address
 * and customer. The user can report arrival, call, chat, or open browser navigation to the spot.
 * As with the other order screen, setData stores the activity's Message and the two results before
 * the view exists. initData parses the order location into latLng, which both the marker and the
 * navigation button use. The fragment's lifecycle callbacks are forwarded to the MapView. An
 * arrival result in handleMessage code 0 sends code 100 back through the activity's Message.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment15Presenter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class Fragment15 extends BaseFragment<Fragment15Presenter> implements IView {


    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.im_msg)
    ImageView imMsg;
    @BindView(R.id.im_call)
    ImageView imCall;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_nav)
    TextView tvNav;

    /**
     * Taken from mapView in initData only when both results are present.
     */
    TencentMap tencentMap;
    /**
     * Stays null when the location is missing or has fewer than two parts, and the navigation
     * button checks for that.
     */
    LatLng latLng;

    OrderBaseResult baseResult;
    OrderDetailResult detailResult;

    private ImageLoader mImageLoader;
    Message activityMsg;
    Unbinder unbinder;

    public static Fragment15 newInstance() {
        Fragment15 fragment = new Fragment15();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment15, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (detailResult == null || baseResult == null) {
            return;
        }
        // Drawing is skipped entirely until setData has supplied both results.
        tencentMap = mapView.getMap();
        // location is "longitude,latitude"
        String loc = detailResult.getOrder().getLocation();
        if (!MethodUtil.isEmpty(loc)) {
            String[] locs = loc.split(",");
            // A location without a comma leaves the map without a marker and latLng null.
            if (locs.length >= 2) {
                // Parts are swapped because LatLng takes latitude first, so "113.3,23.1" becomes
                // latitude 23.1, longitude 113.3. A non-numeric part throws NumberFormatException.
                latLng = new LatLng(Double.parseDouble(locs[1]), Double.parseDouble(locs[0]));
                tencentMap.addMarker(new MarkerOptions(latLng)
                        .title(detailResult.getOrder().getAddress())
                        .anchor(0.5f, 0.5f)
                        .visible(true)
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .draggable(false)
                        .snippet("DefaultMarker"));
                // Centers on the marker and leaves the zoom level as it is.
                tencentMap.moveCamera( CameraUpdateFactory.newLatLng(latLng));
            }


        }
        tvOrderNo.setText("订单号：" + detailResult.getOrder().getOrder_sn());
        tvPlanTime.setText(String.format("上门时间  %s", detailResult.getOrder().getPlanon_time()));

        // The group count shows only for a group order that also has group data, for example 2
        // joined of 5 as 2/5 after the label.
        if (baseResult.getOrder().isGroupOrder() && baseResult.getOrder().getGroup() != null) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(),
                    baseResult.getOrder().getGroup().getTotal_qty()));
        } else {
            tvType.setVisibility(View.GONE);
        }
        // The numeric status code is turned into display text by StatusUtil.
        tvOrderStatus.setText(StatusUtil.getStatus(detailResult.getOrder().getOrd_status()));
        tvAddress.setText(detailResult.getOrder().getRemark());

        User user = detailResult.getUser();
        // With no user the name and avatar stay unset.
        if (user != null) {
            tvName.setText(user.getRealname());
            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder()
                    .isCircle(true)
                    .url(CommonUtil.handleImgUrl(user.getUserpic()))
                    .imageView(imAvatar)
                    .build());

        }

    }

    @Nullable
    @Override
    public Fragment15Presenter obtainPresenter() {
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment15Presenter(appComponent, new RxPermissions(this));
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
        // Codes mirror onClick: 0 is the arrival reply and 3 the call reply.
        switch (message.what) {
            // phone number for the call
            case 3:
                // Dialing goes ahead only when arg1 is 0 and a non-empty number arrived in str.
                if (message.arg1 == 0) {
                    if (detailResult == null) return;
                    if (detailResult.getOrder() == null) return;
                    String mobile = message.str;
                    if (MethodUtil.isEmpty(mobile)) {
                        showMessage("手机号码不能为空");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            // arrival reported, tell the hosting activity
            case 0:
                // Only what changes to 100; obj and objs keep whatever the activity put there.
                activityMsg.what = 100;
                activityMsg.handleMessageToTarget();
                break;


            case -1:
                showMessage(message.str);
                break;

        }
    }


    @Override
    public void setData(@Nullable Object data) {
        if (data == null) return;
        if (!(data instanceof Message)) return;
        activityMsg = (Message) data;
        // Results are read only from a code 0 Message, with detail in objs[0] and base in objs[1].
        if (activityMsg.what != 0) return;
        baseResult = (OrderBaseResult) activityMsg.objs[1];
        detailResult = (OrderDetailResult) activityMsg.objs[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class creates the view makes mapView available to the lifecycle
        // callbacks below.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Every lifecycle callback checks for null because mapView is null before binding and
        // after unbinding.
        if (mapView != null) mapView.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();

    }


    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) mapView.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding in onDestroyView sets mapView to null, so this call acts only if the view was
        // never unbound.
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The unbinding below clears mapView, so the map is destroyed here, before it.
        if (mapView != null) mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The URL carries only the destination, so start and startNama do not affect it. A null end
     * throws. Longitude comes before latitude, so end 23.1, 113.3 named X gives to=113.3,23.1,X.
     */
    public static void openBrowserMap(Context context, LatLng start, String startNama, LatLng end, String endName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://uri.amap.com/navigation" +
                "?" +
                "to=" + end.longitude + "," + end.latitude + "," + endName + "&" +
                "mode=car" + "&" +      // 出行方式
                "policy=1" + "&" +      // 规划方式
                "src=mypage" + "&" +    // 来源信息
                "coordinate=gaode" + "&" +  // 传入经纬度的坐标类型
                "callnative=0"));
        // Starting with ACTION_VIEW lets whichever app handles the web link open the route.
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_submit, R.id.im_call, R.id.im_msg,R.id.tv_nav})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Arrival is reported with the order id in str, and the result comes back to case
                // 0 of handleMessage.
                Message message = Message.obtain(this, 0);
                message.str = detailResult.getOrder().getId();
                mPresenter.arrive(message);
                break;
            case R.id.im_call:
                // The call request uses code 3, which handleMessage treats as the phone number
                // reply.
                message = Message.obtain(this, 3);
                mPresenter.requestCall(message, detailResult.getOrder().getId());
                break;
            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                // Opens the chat route with the customer's real name and user id as string extras.
                ARouter.getInstance()
                        .build("/app/ChatActivity")
                        .withString("name", detailResult.getUser().getRealname())
                        .withString("uid",detailResult.getUser().getUserid()).navigation();
                break;
            case R.id.tv_nav:
                // Navigation needs the coordinates parsed in initData; otherwise a message says
                // they are empty.
                if (latLng != null) {
                    openBrowserMap(getContext(), null, null,latLng, detailResult.getOrder().getAddress());
                } else {
                    showMessage("经纬度为空");
                }
                break;
        }
    }

}
