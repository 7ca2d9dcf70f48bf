/*
 * Shows one order's detail screen and lets the user take the order, call the customer or chat with
 * them. That screen includes group participants, service categories, photos, description, visit
 * time and customer. The hosting activity passes a Message to setData before the view is built,
 * carrying the detail result and the base result. initData draws only when both are present.
 * Button taps build Messages targeting this fragment and hand them to the presenter, and results
 * come back into handleMessage keyed by their what code. Taking the order, or tapping a group
 * participant, writes code 200 and an order id into the activity's Message and dispatches it back.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.ImageItem;
import com.lormevan.repair.mvp.model.entity.OrderDetail;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.UserOrder;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment1Presenter;
import com.lormevan.repair.mvp.ui.adapter.CategoryAdapter;
import com.lormevan.repair.mvp.ui.adapter.ImageAdapter;
import com.lormevan.repair.mvp.ui.adapter.PinUserAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class Fragment1 extends BaseFragment<Fragment1Presenter> implements IView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView_users)
    RecyclerView recyclerViewUsers;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.im_msg)
    ImageView imMsg;
    @BindView(R.id.im_call)
    ImageView imCall;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerViewCategory;
    /**
     * Set in onCreateView once the layout is bound and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;


    /**
     * Created on the first group-order draw over the participant list, then only notified on later
     * draws.
     */
    PinUserAdapter pinUserAdapter;
    private ImageLoader mImageLoader;
    /**
     * Both results come from setData: detail from objs[0], base from objs[1].
     */
    OrderBaseResult baseResult;
    OrderDetailResult detailResult;
    /**
     * The Message the activity handed over, reused as the channel back to the activity for code
     * 200.
     */
    Message activityMsg;
    @BindView(R.id.tv_pin_count)
    TextView tvPinCount;
    @BindView(R.id.ll_pin_user)
    LinearLayout llPinUser;

    CategoryAdapter categoryAdapter;
    ImageAdapter imageAdapter;
    /**
     * Owned by the fragment and given to the adapters once, so setcontentView refills them in
     * place rather than replacing them.
     */
    List<CategoryItem> categoryItems = new ArrayList<>();
    List<ImageItem> imArrr = new ArrayList<>();


    public static Fragment1 newInstance() {
        Fragment1 fragment = new Fragment1();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment1, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without both results from setData nothing is drawn and the views keep their layout
        // defaults.
        if (detailResult == null || baseResult == null) {
            return;
        }
        setView();
        OrderDetail orderDetail = detailResult.getOrder();
        setcontentView(orderDetail);
    }

    private void setView() {
        if (baseResult == null) {
            return;
        }
        // The participant row depends only on isGroupOrder, but the count and list also need group
        // data, so a group order with a null group shows an empty row.
        llPinUser.setVisibility(baseResult.getOrder().isGroupOrder() ? View.VISIBLE : View.GONE);
        if (baseResult.getOrder().isGroupOrder() && baseResult.getOrder().getGroup() != null) {
            // Fills the label with joined and total counts, so 2 joined of 5 reads as 2/5 after
            // the label; %d needs integer getters.
            tvPinCount.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(),
                    baseResult.getOrder().getGroup().getTotal_qty()));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            UiUtil.configRecycleVier(getContext(), recyclerViewUsers, linearLayoutManager, null, null,
                    new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0, getContext().getResources().getColor(R.color.bg_color)), true, true);

            // The adapter keeps the participant list from the detail result present at first draw.
            if (pinUserAdapter == null) {
                pinUserAdapter = new PinUserAdapter(detailResult.getGuser());
                pinUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the same participant list the adapter was built on,
                        // and the chosen participant's order id is sent to the activity.
                        UserOrder userOrder = detailResult.getGuser().get(position);
                        getDetaile(userOrder.getUserid(), userOrder.getOrderid());
                    }
                });
                recyclerViewUsers.setAdapter(pinUserAdapter);
            }

            pinUserAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Called from initData and again when a fresh detail arrives in handleMessage code 5. Clearing
     * before addAll keeps old categories and images from piling up on redraw.
     */
    private void setcontentView(OrderDetail orderDetail) {
        String desc = orderDetail.getDesc();
        String planTime = orderDetail.getPlanon_time();
        User user = detailResult.getUser();


        categoryItems.clear();
        categoryItems.addAll(orderDetail.getCategory());
        imArrr.clear();
        imArrr.addAll(orderDetail.getImArr());

        // Categories use three columns and images four; the layout managers are set again on every
        // call, the adapters only once.
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(categoryItems);
            recyclerViewCategory.setAdapter(categoryAdapter);
        }
        categoryAdapter.notifyDataSetChanged();

        recyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(imArrr);
            recyclerViewImg.setAdapter(imageAdapter);
        }
        imageAdapter.notifyDataSetChanged();


        tvAddress.setText(orderDetail.getRemark());

        // An empty description hides the view instead of leaving a blank line.
        tvDesc.setVisibility(MethodUtil.isEmpty(desc) ? View.GONE : View.VISIBLE);
        tvDesc.setText(desc);
        tvPlanTime.setText(String.format("上门时间  %s", planTime));
        // With no user the name and avatar keep whatever they showed before. mImageLoader must
        // already be set by obtainPresenter.
        if (user != null) {
            tvName.setText(user.getRealname());
            mImageLoader.loadImage(getContext(), ImageConfigImpl
                    .builder()
                    .isCircle(true)
                    .placeholder(R.mipmap.ic_avatar_loading)
                    .errorPic(R.mipmap.ic_avatar_loading)
                    .url(CommonUtil.handleImgUrl(user.getUserpic()))
                    .imageView(imAvatar)
                    .build());
        }
    }

    // Asks the hosting activity to show the given order
    private void getDetaile(String userId, String orderId) {
        // Uses the same code 200 as case 3 of handleMessage, with the order id in obj; userId is
        // not sent. activityMsg must have been set by setData.
        activityMsg.what = 200;
        activityMsg.obj = orderId;
        activityMsg.handleMessageToTarget();
    }

    @Nullable
    @Override
    public Fragment1Presenter obtainPresenter() {
        // Also captures the image loader here, which setcontentView relies on for the avatar.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment1Presenter(appComponent, new RxPermissions(this));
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
        // Codes match the ones onClick obtains: 1 for the call request and 3 for taking the order.
        // Code 5 delivers a new detail and -1 carries an error text.
        switch (message.what) {
            // phone number for the call
            case 1:
                // Dialing goes ahead only when arg1 is 0 and a non-empty number came back in str.
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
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

            // order taken, tell the hosting activity
            case 3:
                activityMsg.what = 200;
                // Reads the order id from detailResult, so the detail must still be loaded when
                // this reply arrives.
                activityMsg.obj = detailResult.getOrder().getId();
                activityMsg.handleMessageToTarget();
                break;

            // order detail loaded
            case 5:
                // The local variable shadows the field. Only the content part is redrawn; the
                // participant row drawn by setView is not rebuilt.
                OrderDetailResult detailResult = (OrderDetailResult) message.obj;
                this.detailResult = detailResult;
                setcontentView(detailResult.getOrder());
                break;

            case -1:
                showMessage(message.str);
                break;

        }
    }


    @Override
    public void setData(@Nullable Object data) {
        // Any non-Message input is ignored. A Message is kept as activityMsg whatever its code,
        // but results are read only when what is 0.
        if (data == null) return;
        if (!(data instanceof Message)) return;
        activityMsg = (Message) data;
        if (activityMsg.what != 0) return;
        baseResult = (OrderBaseResult) activityMsg.objs[1];
        detailResult = (OrderDetailResult) activityMsg.objs[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views from the base class's inflated layout so the BindView fields are usable
        // from initData on.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_submit, R.id.im_call, R.id.im_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The reply comes back to case 3 of handleMessage with this fragment as target.
                Message message = Message.obtain(this, 3);
                message.str = detailResult.getOrder().getId();
                message.arg1 = 0;
                mPresenter.getOrder(message);
                break;
            case R.id.im_call:
                // The presenter gets the order id and answers through case 1 with the number in
                // str.
                message = Message.obtain(this, 1);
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
        }
    }
}
