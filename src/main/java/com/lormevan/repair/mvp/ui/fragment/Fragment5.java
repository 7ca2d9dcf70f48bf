/*
 * Shows a grouped order's detail: the order number, the visit time, the user's name and avatar,
 * and, for group orders, a horizontal list of the other participants. Data arrives first through
 * setData as a Message whose what is 0, and initData draws it once both results are present. User
 * actions go to the presenter as Messages that come back through handleMessage. The Message
 * received in setData is kept and reused to signal its target: what 200 asks for an order's detail
 * to be reloaded, and what 100 is another request. Views are bound with ButterKnife in
 * onCreateView and released in onDestroyView.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lormevan.repair.mvp.model.entity.OrderDetail;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.UserOrder;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment5Presenter;
import com.lormevan.repair.mvp.ui.adapter.PinUserAdapter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class Fragment5 extends BaseFragment<Fragment5Presenter> implements IView {

    /**
     * This is only assigned in obtainPresenter, so drawing the avatar depends on that call having
     * happened first.
     */
    private ImageLoader mImageLoader;    //用于加载图片的管理类

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_plan_time1)
    TextView tvPlanTime1;
    @BindView(R.id.tv_pin_count)
    TextView tvPinCount;
    @BindView(R.id.recyclerView_users)
    RecyclerView recyclerViewUsers;
    @BindView(R.id.ll_pin_user)
    LinearLayout llPinUser;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.im_msg)
    ImageView imMsg;
    @BindView(R.id.im_call)
    ImageView imCall;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    Unbinder unbinder;

    /**
     * Set from setData and replaced on reply 5. The click handlers dereference it without a null
     * check.
     */
    OrderDetailResult detailResult;
    OrderBaseResult baseResult;
    /**
     * The Message handed in by the host. It is kept so this fragment can send what 200 and what
     * 100 back to that message's target.
     */
    Message activityMsg;

    /**
     * Created once, on the first group-order render. Later renders only notify it of changes.
     */
    PinUserAdapter pinUserAdapter;


    public static Fragment5 newInstance() {
        Fragment5 fragment = new Fragment5();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment5, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing is drawn until setData has supplied both results. Both are taken from the same
        // what-0 message, so normally they arrive together.
        if (detailResult != null && baseResult != null) {
            setView();
            setcontentView(detailResult.getOrder());
        }
    }

    /**
     * 处理拼单人数
     *
     */
    private void setView() {
        if (baseResult == null) return;
        // The participant section is hidden for orders that are not group orders. For a group
        // order without group info, the section stays visible but its count and list are not
        // filled.
        llPinUser.setVisibility(baseResult.getOrder().isGroupOrder() ? View.VISIBLE : View.GONE);
        if (baseResult.getOrder().isGroupOrder() && baseResult.getOrder().getGroup() != null) {
            // Shows current over total participants. For example, ing_qty 2 and total_qty 5 give
            // "拼单人数2/5".
            tvPinCount.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(),
                    baseResult.getOrder().getGroup().getTotal_qty()));
            // A horizontal layout with a zero-height divider in the background color. This is
            // re-applied on every call.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            UiUtil.configRecycleVier(getContext(), recyclerViewUsers, layoutManager, null, null,
                    new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0
                            , getContext().getResources().getColor(R.color.bg_color)), true, true);
            if (pinUserAdapter == null) {
                // The adapter shows detailResult's guser list, not data from baseResult.
                pinUserAdapter = new PinUserAdapter(detailResult.getGuser());
                pinUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the list the adapter shows, which a later detail does
                        // not replace.
                        UserOrder order = pinUserAdapter.getData().get(position);
                        getDetaile(order.getUserid(), order.getOrderid());
                    }
                });
                recyclerViewUsers.setAdapter(pinUserAdapter);
            }
            pinUserAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Asks the host for another order's detail by reusing the saved message: what 200 with the
     * order id as obj. Only id is sent.
     */
    private void getDetaile(String userId, String id) {
        activityMsg.what = 200;
        activityMsg.obj = id;
        activityMsg.handleMessageToTarget();
    }

    /**
     * Fills the order number and visit time. The same time text goes into both time views. The
     * button always becomes a visible "联系用户" with the selected background. Name and avatar are set
     * only when the detail has a user; otherwise they keep their old contents.
     */
    private void setcontentView(OrderDetail order) {
        String order_sn = order.getOrder_sn();
        String planon_time = order.getPlanon_time();
        User user = detailResult.getUser();
        tvOrderNo.setText("订单号：" + order_sn);
        tvPlanTime.setText(String.format("上门时间  %s", planon_time));
        tvPlanTime1.setText(String.format("上门时间  %s", planon_time));
        btnSubmit.setText("联系用户");
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setBackground(getResources().getDrawable(R.drawable.baojia_selected_item));
        if (user != null) {
            tvName.setText(user.getRealname());
            // Loads a circular avatar from the processed picture URL. The loading placeholder
            // doubles as the error image.
            mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().isCircle(true).placeholder(R.mipmap.ic_avatar_loading)
                    .url(CommonUtil.handleImgUrl(user.getUserpic())).errorPic(R.mipmap.ic_avatar_loading).imageView(imAvatar).build());
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message is accepted. what 0 carries objs[0] as the detail and objs[1] as the base
        // result. Any other Message is still stored as activityMsg, but the results stay as they
        // were.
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
        // Presenter replies: -1 shows message.str, 1 is the phone-number reply, 3 forwards what
        // 100 to the host, 4 requests a call, and 5 delivers a fresh detail.
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
            case 1:
                // arg1 0 means dial. Any other arg1 skips straight to the refresh below.
                if (message.arg1 == 0) {
                    if (detailResult == null) return;
                    if (detailResult.getOrder() == null) return;
                    String mobile = message.str;
                    if (MethodUtil.isEmpty(mobile)) {
                        showMessage("手机号码不能为空");
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. For example, "138..." becomes the URI "tel:138...".
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                //刷新订单详情
                activityMsg.what = 200;
                activityMsg.obj = detailResult.getOrder().getId();
                activityMsg.handleMessageToTarget();
                break;
            case 3:
                activityMsg.what = 100;
                activityMsg.handleMessageToTarget();

                break;
            case 4:
                // Same request as the im_call click. The reply returns with what 1.
                Message msg = Message.obtain(this, 1);
                mPresenter.requestCall(msg, detailResult.getOrder().getId());
                break;
            case 5:
                //订单详情
                detailResult = (OrderDetailResult) message.obj;
                if (detailResult != null) {
                    setcontentView(detailResult.getOrder());
                }
                break;
        }
    }

    @Override
    @Nullable
    public Fragment5Presenter obtainPresenter() {
        // Besides creating the presenter, this stores the shared image loader. RxPermissions is
        // built on this fragment for the presenter's permission requests.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment5Presenter(appComponent, new RxPermissions(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding afterwards fills the @BindView fields from
        // that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field and detaches the click listeners. Bound views must not be
        // touched after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.im_msg, R.id.im_call, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                // Opens the chat screen through the router, passing the user's real name and user
                // id.
                ARouter.getInstance().build("/app/ChatActivity").withString("name",
                        detailResult.getUser().getRealname()).withString("uid", detailResult.getUser().getUserid()).navigation();
                break;
            case R.id.im_call:
                // The reply is routed to handleMessage case 1, where arg1 0 dials the returned
                // number.
                Message msg = Message.obtain(this, 1);
                mPresenter.requestCall(msg, detailResult.getOrder().getId());
                break;
            case R.id.btn_submit:
                //联系用户
                Message message = Message.obtain(this, 3);
                message.str = detailResult.getOrder().getId();
                message.what = 4;
                message.arg1 = 1;
                mPresenter.contact(message);
                break;
        }
    }
}
