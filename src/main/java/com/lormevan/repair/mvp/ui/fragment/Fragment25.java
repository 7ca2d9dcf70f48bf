/*
 * Shows one order's details and collects three groups of photos (before, during and after the
 * work), each capped at four, then submits them to complete the order. setData must deliver the
 * order data before initData builds the grids. Tapping a grid's add slot asks the presenter for
 * permission. Its reply comes back through handleMessage and opens the image picker, whose result
 * in onActivityResult starts one upload per chosen path. Each upload reply is inserted before that
 * group's add slot, and every list change goes through noticeDataChanged, which keeps the slot and
 * the submit button in step. The submit reply is forwarded to the message that setData kept.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imnjh.imagepicker.SImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.ProgressUtil;
import com.lormevan.repair.mvp.model.entity.ImageItem;
import com.lormevan.repair.mvp.model.entity.UploadBean;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment25Presenter;
import com.lormevan.repair.mvp.ui.adapter.GroupImageAdapter;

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

/**
 * Messages built with Message.obtain(this, ...) name this fragment as their target, and the
 * presenter's replies arrive in handleMessage keyed by their what value.
 */
public class Fragment25 extends BaseFragment<Fragment25Presenter> implements IView {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    /**
     * Picker codes: each value is the what of the permission request, the request code given to
     * SImagePicker and the case in onActivityResult, so a group's three uses must stay equal.
     */
    private static final int MSG_WHAT_BEFORE = 11;
    /**
     * Upload codes tag each upload reply with its group so handleMessage adds the photo to the
     * right list; they must differ from every other what handled there (-1, 2, 3, 10, 11, 12, 13).
     */
    private static final int MSG_WHAT_UPLOAD_BEFORE = 111;

    private static final int MSG_WHAT_DOING = 12;
    private static final int MSG_WHAT_UPLOAD_DOING = 121;

    private static final int MSG_WHAT_AFTER = 13;
    private static final int MSG_WHAT_UPLOAD_AFTER = 131;

    /**
     * Adapters outlive the view: they are created once and reattached to the new RecyclerViews
     * after view recreation.
     */
    GroupImageAdapter adapter1;
    GroupImageAdapter adapter2;
    GroupImageAdapter adapter3;

    /**
     * Each list backs one adapter directly, so an edit here followed by notifyDataSetChanged
     * updates the grid. While a group has fewer than four photos, its last element is the add
     * slot.
     */
    List<UploadBean> before = new ArrayList<>();
    List<UploadBean> doing = new ArrayList<>();
    List<UploadBean> after = new ArrayList<>();

    private ImageLoader mImageLoader;


    Unbinder unbinder;
    /**
     * Paths of the current upload batch; case 2 of handleMessage removes each finished path and
     * hides the dialog when none remain.
     */
    ArrayList<String> pathList;
    /**
     * Both are set only by setData, when its message has what 0.
     */
    OrderDetailResult detailResult;
    OrderBaseResult baseResult;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment25, container, false);
    }

    /**
     * The layout managers and adapters are set every time because the RecyclerViews are rebound
     * with each new view. The adapters and lists are built only once, so photos survive view
     * recreation.
     */
    private void initRecyclerview() {
        // Four columns match the four-photo cap, so three photos plus the slot, or four photos,
        // fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView1.setLayoutManager(gridLayoutManager);
        // First build only: before is seeded with the order's existing images and the add slot.
        // detailResult must already be set, or getOrder() throws a NullPointerException here.
        if (adapter1 == null){
            for (ImageItem item : detailResult.getOrder().getImArr()) {
                UploadItem uploadItem = new UploadItem(item.getUrl());
                before.add(new UploadBean(uploadItem));
            }

            // Add slot: the click listener opens the picker only for an item whose isDeault() is
            // true, and noticeDataChanged appends this item again whenever the last element is a
            // photo.
            before.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));

            adapter1 = new GroupImageAdapter(before);
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Removes the tapped item. noticeDataChanged then restores the add slot if a
                    // photo is now last; for example, deleting one of four photos leaves three and
                    // appends the slot.
                    before.remove(position);
                    noticeDataChanged(adapter1, before);
                }
            });
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add slot starts the pick flow; tapping a photo does nothing.
                    boolean isdefault = before.get(position).t.isDeault();
                    if (isdefault) {
                        Message message = Message.obtain(Fragment25.this,MSG_WHAT_BEFORE);
                        // arg2 is the picker's max count: one photo plus the slot gives size 2,
                        // and 5 - 2 = 3 more may be chosen, four in total.
                        message.arg2 = 5 - before.size();
                        mPresenter.requestPermission(message);
                    }
                }
            });

        }
        recyclerView1.setAdapter(adapter1);
        // Runs even when the adapter already existed, so the slot and the submit button match the
        // lists on a rebuilt view.
        noticeDataChanged(adapter1, before);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        recyclerView2.setLayoutManager(gridLayoutManager2);
        // The during and after groups start with only the add slot.
        if (adapter2 == null){
            doing.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            adapter2 = new GroupImageAdapter(doing);
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    doing.remove(position);
                    noticeDataChanged(adapter2, doing);
                }
            });
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean isdefault = doing.get(position).t.isDeault();
                    if (isdefault) {
                        Message message = Message.obtain(Fragment25.this,MSG_WHAT_DOING);
                        message.arg2 = 5 - doing.size();
                        mPresenter.requestPermission(message);
                    }
                }
            });
        }
        recyclerView2.setAdapter(adapter2);
        noticeDataChanged(adapter2, doing);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 4);
        recyclerView3.setLayoutManager(gridLayoutManager3);
        if (adapter3 == null){
            after.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            adapter3 = new GroupImageAdapter(after);
            adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    after.remove(position);
                    noticeDataChanged(adapter3, after);
                }
            });
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean isdefault = after.get(position).t.isDeault();
                    if (isdefault) {
                        Message message = Message.obtain(Fragment25.this,MSG_WHAT_AFTER);
                        message.arg2 = 5 - after.size();
                        mPresenter.requestPermission(message);
                    }
                }
            });

        }
        recyclerView3.setAdapter(adapter3);
        noticeDataChanged(adapter3, after);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before the null check below, so it depends on setData having delivered
        // detailResult.
        initRecyclerview();
        if (detailResult != null && baseResult != null){
            tvOrderNo.setText("订单号："+detailResult.getOrder().getOrder_sn());
            // The group count appears only for a group order that carries group data; for example,
            // 2 joined of 5 gives 拼单人数2/5.
            if(baseResult.getOrder().isGroupOrder() && baseResult.getOrder().getGroup() != null){
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(), baseResult.getOrder().getGroup().getTotal_qty()));
            }else {
                tvType.setVisibility(View.GONE);
            }

            tvOrderStatus.setText(StatusUtil.getStatus(detailResult.getOrder().getOrd_status()));
            tvPlanTime.setText(String.format("上门时间  %s", detailResult.getOrder().getPlanon_time()));

            // The user block may be absent; the name and the round avatar are filled in only when
            // it exists.
            User user = detailResult.getUser();
            if (user != null){
                tvName.setText(user.getRealname());
                // mImageLoader is assigned in obtainPresenter, which must have run first.
                mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().isCircle(true)
                        .url(CommonUtil.handleImgUrl(user.getUserpic())).imageView(imAvatar).build());

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. requestCode is the picker code that handleMessage passed to
        // forResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MSG_WHAT_BEFORE:
                    // The selection is kept in pathList so upload replies can count it down. Each
                    // path gets one upload message that carries it in str.
                    pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    if (!MethodUtil.isEmpty(pathList)) {
                        // The dialog opens once per batch and stays up until every path in
                        // pathList has reported back.
                        showLoading();
                        for (String str : pathList) {
                            Message message = Message.obtain(this, MSG_WHAT_UPLOAD_BEFORE);
                            message.str = str;
                            mPresenter.upload(message);
                        }
                    }
                    break;
                case MSG_WHAT_DOING:
                    pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    if (!MethodUtil.isEmpty(pathList)) {
                        showLoading();
                        for (String str : pathList) {
                            Message message = Message.obtain(this, MSG_WHAT_UPLOAD_DOING);
                            message.str = str;
                            mPresenter.upload(message);
                        }
                    }
                    break;
                case MSG_WHAT_AFTER:
                    pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    if (!MethodUtil.isEmpty(pathList)) {
                        showLoading();
                        for (String str : pathList) {
                            Message message = Message.obtain(this, MSG_WHAT_UPLOAD_AFTER);
                            message.str = str;
                            mPresenter.upload(message);
                        }
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public Fragment25Presenter obtainPresenter() {
        // Also fetches the image loader, which initData's avatar load relies on.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment25Presenter(appComponent,new RxPermissions(this));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message with what 0 carries order data: objs[0] is the detail result and objs[1]
        // the base result. The message itself is kept so the submit reply can be forwarded to its
        // target.
        if (data != null && data instanceof Message) {
            activityMsg = (Message) data;
            if (activityMsg.what == 0) {
                baseResult = (OrderBaseResult) activityMsg.objs[1];
                detailResult = (OrderDetailResult) activityMsg.objs[0];
            }
        }
    }

    MaterialDialog dialog;

    @Override
    public void showLoading() {
        // Created on the first upload and reused after that; hideLoading assumes this has run,
        // since dialog is null until then.
        if (dialog == null) {
            dialog = ProgressUtil.showHorizontalDialog(getActivity(), "提示", "正在上传图片");
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    Message activityMsg;

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // -1 carries an error text in str.
            case -1:
                showMessage(message.str);
                break;
            case MSG_WHAT_UPLOAD_BEFORE:
                // Inserted at size - 1, just before the add slot: [photo, slot] becomes [photo,
                // new, slot].
                before.add(before.size() - 1, new UploadBean((UploadItem) message.obj));
                noticeDataChanged(adapter1,before);
                break;
            case MSG_WHAT_UPLOAD_DOING:
                doing.add(doing.size() - 1, new UploadBean((UploadItem) message.obj));
                noticeDataChanged(adapter2,doing);
                break;
            case MSG_WHAT_UPLOAD_AFTER:
                after.add(after.size() - 1, new UploadBean((UploadItem) message.obj));
                noticeDataChanged(adapter3,after);
                break;
            case 2:
                // one picture finished uploading
                pathList.remove(message.str);
                // One path is removed per reply, so the dialog closes only after the whole batch
                // has reported.
                if (MethodUtil.isEmpty(pathList)) {
                    hideLoading();
                }
                break;
            case MSG_WHAT_BEFORE:
                // An arg1 of 0 opens the picker, limited to arg2 photos; any other value shows obj
                // as text.
                if (message.arg1 == 0) {
                    SImagePicker
                            .from(this)
                            .maxCount(message.arg2)
                            .showCamera(true)
                            .rowCount(3)
                            .pickMode(1)
                            .forResult(MSG_WHAT_BEFORE);
                } else {
                    showMessage((String) message.obj);
                }
                break;
            case MSG_WHAT_DOING:
                if (message.arg1 == 0) {
                    SImagePicker
                            .from(this)
                            .maxCount(message.arg2)
                            .showCamera(true)
                            .rowCount(3)
                            .pickMode(1)
                            .forResult(MSG_WHAT_DOING);
                } else {
                    showMessage((String) message.obj);
                }
                break;
            case MSG_WHAT_AFTER:
                if (message.arg1 == 0) {
                    SImagePicker
                            .from(this)
                            .maxCount(message.arg2)
                            .showCamera(true)
                            .rowCount(3)
                            .pickMode(1)
                            .forResult(MSG_WHAT_AFTER);
                } else {
                    showMessage((String) message.obj);
                }
                break;
            case 3:
                // phone number of the customer received
                if (message.arg1 == 0) {
                    // Needs order data and a non-empty number. ACTION_DIAL then opens the dialer
                    // with the number filled in, without placing the call.
                    if (detailResult == null || detailResult.getOrder() == null){
                        return;
                    }
                    String mobile = message.str;
                    if (MethodUtil.isEmpty(mobile))
                    {
                        showMessage("手机号码不能为空");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case 10:
                // order submitted as complete
                showMessage("订单完成");
                // The reply reuses the message kept by setData, sets its what to 103 and sends it
                // to that message's target; activityMsg is null unless setData has run.
                activityMsg.what = 103;
                activityMsg.handleMessageToTarget();
                break;
        }
    }
    /**
     * Keeps the list's tail and the submit button in step after any change. Above four elements
     * the last one is dropped: four photos plus the slot (5) lose the slot. Otherwise a slot is
     * appended if the last element is a photo: three photos alone (3) gain one. The list must hold
     * at least one element, since its tail is read by index.
     */
    private void noticeDataChanged(GroupImageAdapter adapter,List<UploadBean> display) {
        if (display.size() > 4) {
            display.remove(display.size() - 1);
        }else {
            if (!display.get(display.size() - 1).t.isDeault()) {
                display.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            }
        }
        adapter.notifyDataSetChanged();

        // Submit is enabled only when every group has a photo; a size of 1 means that group holds
        // just the add slot.
        if (before.size() != 1 && doing.size() != 1 && after.size() != 1){
            btnSubmit.setEnabled(true);
            btnSubmit.setTextColor(getResources().getColor(R.color.white));
            btnSubmit.setBackground(getResources().getDrawable(R.drawable.finish_order));
        }else {
            btnSubmit.setEnabled(false);
            btnSubmit.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            btnSubmit.setBackground(getResources().getDrawable(R.drawable.public_bg_clear_edittext_gray));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the base class, so the @BindView fields are null
        // before this and after onDestroyView.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        //View绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the view fields are null, while the adapters and lists stay for the
        // next view.
        super.onDestroyView();
        //解除View绑定
        unbinder.unbind();
    }

    @OnClick({R.id.im_msg, R.id.im_call, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_msg:
                // Expects detailResult to be loaded. An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                ARouter.getInstance().build("/app/ChatActivity").withString("name",detailResult.getUser().getRealname()).withString("uid",detailResult.getUser().getUserid()).navigation();
                break;
            case R.id.im_call:
                Message message = Message.obtain(this,3);
                // The number comes back later as what 3 in handleMessage; the request is keyed by
                // the order id.
                mPresenter.requestCall(message,detailResult.getOrder().getId());
                break;
            case R.id.btn_submit:
                Message msg = Message.obtain(this,10);
                msg.str = detailResult.getOrder().getId();
                // objs holds before, during and after, in that order, each as JSON of that group's
                // photos with the add slots removed; str carries the order id. The reply arrives
                // as what 10.
                msg.objs = new String[]{FastJsonUtils.toJson(removeDefault(before)),FastJsonUtils.toJson(removeDefault(doing)),FastJsonUtils.toJson(removeDefault(after))};
                mPresenter.submit(msg);
                break;
        }
    }

    /**
     * Returns a new list of the photo items, skipping any item whose isDeault() is true; the
     * source list is not changed.
     */
    private List<UploadItem> removeDefault(List<UploadBean> list){
        List<UploadItem> photos = new ArrayList<>();
        for (UploadBean item : list){
            if (!item.t.isDeault()){
                photos.add(item.t);
            }
        }
        return photos;
    }

    /**
     * Takes no arguments; order data arrives later through setData.
     */
    public static Fragment25 newInstance() {
        return new Fragment25();
    }
}
