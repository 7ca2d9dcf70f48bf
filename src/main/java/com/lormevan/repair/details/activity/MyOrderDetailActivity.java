/*
 * Shows one order's details, fetched through the presenter, and manages two photo grids whose
 * contents are sent when the order is completed. initEventAndData reads the order id and requests
 * the details, and the presenter answers through SucceBaseDetail, which fills the views and only
 * then builds the grids in initRecyclerview, so detailResult is set before any grid code runs.
 * Photos picked in a grid are uploaded one at a time, and each result comes back through UpSucces,
 * which inserts it into the before or after list. noticeDataChanged caps each list and keeps a
 * trailing placeholder when there is room, and it enables the complete button once the after list
 * holds a photo. The button sends both lists as JSON without placeholders, and TijiaoSucces closes
 * the screen.
 */
package com.lormevan.repair.details.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.CategoryItem;
import com.lormevan.repair.bean.ImageItem;
import com.lormevan.repair.bean.OrderDetailResult;
import com.lormevan.repair.bean.UploadBean;
import com.lormevan.repair.bean.UploadItem;
import com.lormevan.repair.details.presenter.MyOrderDetailPresenter;
import com.lormevan.repair.details.presenter.contract.MyOrderDetailContract;
import com.lormevan.repair.user.EnclosureActivity;
import com.lormevan.repair.user.adapter.GroupImageAdapter;
import com.lormevan.repair.user.adapter.ImagVHolder;
import com.lormevan.repair.utils.DialogUtils;
import com.lormevan.repair.utils.FastJsonUtils;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter> implements MyOrderDetailContract.View {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_contacts)
    TextView tv_contacts;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime1;

    @BindView(R.id.tv_ardder)
    TextView tv_ardder;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_gqi_time)
    RelativeLayout rl_gqi_time;
    @BindView(R.id.rl_gqi)
    RelativeLayout rl_gqi;
    @BindView(R.id.rl_enclosure)
    RelativeLayout rl_enclosure;
    @BindView(R.id.tv_monye)
    TextView tv_monye;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    /**
     * Null until SucceBaseDetail runs, and reset to null if that callback gets no result; the
     * click paths that read it check for null first, while the grid handlers only exist after it
     * has been set.
     */
    OrderDetailResult detailResult;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.ll_down)
    LinearLayout ll_down;
    @BindView(R.id.iv_dowm)
    ImageView iv_dowm;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.im_item1)
    ImageView im_item1;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.ll_item1)
    LinearLayout ll_item1;
    @BindView(R.id.im_item2)
    ImageView im_item2;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.ll_item2)
    LinearLayout ll_item2;
    @BindView(R.id.im_item3)
    ImageView im_item3;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.ll_item3)
    LinearLayout ll_item3;
    @BindView(R.id.tv_btn_yes)
    TextView tv_btn_yes;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    /**
     * Replaced in initEventAndData by the "orderid" extra, which is null if the extra is absent;
     * used for the detail request, submit, the phone request and the attachment screen.
     */
    String orderId="";
    private RecyclerArrayAdapter<ImageItem> mAdapter;

    private static final int MSG_WHAT_BEFORE = 11;
    private static final int MSG_WHAT_AFTER = 13;
    private GroupImageAdapter adapter1;
    private GroupImageAdapter adapter3;
    /**
     * These same list objects are handed to adapter1 and adapter3 and later edited in place before
     * notifyDataSetChanged, so they are changed rather than reassigned.
     */
    List<UploadBean> before = new ArrayList<>();  //前
    List<UploadBean> after = new ArrayList<>();  //后
    /**
     * True while the section is shown; each tap on its header flips the flag, hides or shows the
     * section and swaps the arrow icon, and isSgOpen does the same for the second section.
     */
    private Boolean isOrderOpen = true;

    private Boolean isSgOpen = true;

    @OnClick({R.id.iv_back,R.id.rl_enclosure,R.id.rl_order_btn,R.id.rl_sg_btn,R.id.tv_ardder,R.id.tv_btn_yes,R.id.tv_contacts,R.id.tv_copy})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_enclosure:
                startActivity(new Intent(mContext, EnclosureActivity.class)
                        .putExtra("id", orderId));//附件
                break;
            case R.id.rl_order_btn:
                if (isOrderOpen) {
                    isOrderOpen = !isOrderOpen;
                    ll_top.setVisibility(View.GONE);
                    iv_up.setImageResource(R.mipmap.ic_right_back);

                } else {
                    isOrderOpen = !isOrderOpen;
                    ll_top.setVisibility(View.VISIBLE);
                    iv_up.setImageResource(R.mipmap.top_back);
                }
                break;
            case R.id.rl_sg_btn:
                if (isSgOpen) {
                    isSgOpen = !isSgOpen;
                    ll_down.setVisibility(View.GONE);
                    iv_dowm.setImageResource(R.mipmap.ic_right_back);

                } else {
                    isSgOpen = !isSgOpen;
                    ll_down.setVisibility(View.VISIBLE);
                    iv_dowm.setImageResource(R.mipmap.top_back);
                }
                break;
            case R.id.tv_ardder: {
                if (detailResult == null) {
                    break;
                }
                // The location is read as "longitude,latitude": for "120.1,30.2", split[1] becomes
                // the latitude 30.2 and split[0] the longitude 120.1.
                String localtion = detailResult.getLocation();
                if (!MethodUtil.isEmpty(localtion)) {
                    String[] split = localtion.split(",");
                    if (split.length >= 2) {
                        latLng = new LatLng( Double.parseDouble(split[1]),  Double.parseDouble(split[0]));
                    }
                }
                // latLng is a field, so a value parsed on an earlier tap is kept when the location
                // is now empty or has fewer than two parts; with no value at all the tap does
                // nothing.
                if (latLng == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The destination is written longitude first and then latitude, with the remark
                // text as its label, and is opened by whatever app handles ACTION_VIEW for this
                // URI.
                Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + latLng.longitude + "," + latLng.latitude + "," + detailResult.getRemark() + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                intent.setData(uri);
                startActivity(intent);

            }
            break;
            case R.id.tv_btn_yes:
                // Only status "25" submits; for every other status SucceBaseDetail has already
                // disabled this button.
                if (detailResult != null && detailResult.getOrd_status().equals("25")) {
                    // Index 0 carries the before photos and index 1 the after photos, with the
                    // placeholder entries removed by removeDefault.
                    String[] strings = new String[]{FastJsonUtils.toJson(removeDefault(before)), FastJsonUtils.toJson(removeDefault(after))};
                    showProgressDialog();
                    mPresenter.submit(strings, orderId);
                }
                break;
            case R.id.tv_contacts:
                if (detailResult == null) {
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                }
                showProgressDialog();
                // The number comes back through Call, which also dismisses this progress dialog.
                mPresenter.callphone(orderId);
                break;
            case R.id.tv_copy:
                if (detailResult != null) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", detailResult.getOrder_sn());
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("复制成功！");
                }
                break;
        }
    }

    private LatLng latLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        //设置状态栏文字颜色及图标为深色
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#175CA9"), 0);
        //沉浸式,使toolbar高度增加,并设内距,使toolbar内容整体下移
        StatusBarUtil.offsetView(this, rlTitle);
        orderId =getIntent().getStringExtra("orderid");
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A read-only four-column grid of the order's images, filled in SucceBaseDetail.
        mAdapter = new RecyclerArrayAdapter<ImageItem>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImagVHolder(parent);
            }
        };
        recyclerViewImg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(detailResult==null){
                    return;
                }

                 // The position indexes getImArr directly, which works because mAdapter was filled
                 // from that same list.
                 startActivity(new Intent(mContext,ImgVideoActivity.class).putExtra("url",detailResult.getImArr().get(position).getUrl()));


            }
        });
        showProgressDialog();
        // The dialog is dismissed by SucceBaseDetail on success or by showNetworkError on failure.
        mPresenter.getOrderBaseDetail(orderId);
    }

    @Override
    public void showNetworkError(final int code, String message) {
        dismissProgressDialog();
        ToastUtil.show(message);
    }

    @Override
    public void SucceBaseDetail(OrderDetailResult result) {
        dismissProgressDialog();
        // Stored before the null check, so an empty answer also clears any earlier result.
        detailResult = result;
        if (detailResult == null) {
            ToastUtil.show("暂无数据！");
            return;
        }
        // Status "25" keeps the button active and labelled for completion; any other status
        // disables it and greys it out, and statuses "30", "40" and "50" also get their own label.
        if (detailResult.getOrd_status().equals("25")) {
            iv_type.setImageResource(R.mipmap.worderlog);
            tv_btn_yes.setText("完成订单");
        } else {
            iv_type.setImageResource(R.mipmap.worderlogs);
            tv_btn_yes.setEnabled(false);
            tv_btn_yes.setTextColor(getResources().getColor(R.color.white));
            tv_btn_yes.setBackground(getResources().getDrawable(R.drawable.bg_eee_round10));
            if (detailResult.getOrd_status().equals("30")) {
                tv_btn_yes.setText("待付款");
            }
            if (detailResult.getOrd_status().equals("40")) {
                tv_btn_yes.setText("待评论");
            }
            if (detailResult.getOrd_status().equals("50")) {
                tv_btn_yes.setText("已评论");
            }
        }
        tv_contacts.setText(result.getName());
        tvPlanTime1.setText(result.getPlanon_time());
        tv_ardder.setText(result.getRemark());
        tv_order.setText("订单号：" + result.getOrder_sn());
        tv_star_time.setText(result.getStart_time());
        tv_desc.setText(result.getDesc());
        tv_day.setText(result.getWork_date() + "天");
        // The attachment row appears only when the attachment count is non-zero.
        rl_enclosure.setVisibility(result.getAttach_num() != 0 ? View.VISIBLE : View.GONE);
        // A work-date value of "0" hides both rows, even though tv_day was already set just above.
        if (result.getWork_date().equals("0")) {
            rl_gqi_time.setVisibility(View.GONE);
            rl_gqi.setVisibility(View.GONE);
        } else {
            rl_gqi_time.setVisibility(View.VISIBLE);
            rl_gqi.setVisibility(View.VISIBLE);
        }
        tv_monye.setText("收益：" + result.getMoney());
        mAdapter.addAll(result.getImArr());
        List<CategoryItem> category = result.getCategory(); //服务类目
        // There are only three category slots, so entries past index 2 fall through the switch and
        // are not shown.
        if (!MethodUtil.isEmpty(category)) {
            for (int i = 0; i < category.size(); i++) {
                CategoryItem item = category.get(i);
                switch (i) {
                    case 0:
                        ll_item1.setVisibility(View.VISIBLE);
                        tv_item1.setText(item.getCatname());
                        // The icon is loaded from a fixed base address followed by the item's icon
                        // path.
                        GlideImageLoadUtils.displayImageNo(mContext, "https://wanbangxiu.oss-cn-hangzhou.aliyuncs.com/" + item.getIcon(), im_item1);
                        break;
                    case 1:
                        ll_item2.setVisibility(View.VISIBLE);
                        tv_item2.setText(item.getCatname());
                        GlideImageLoadUtils.displayImageNo(mContext, "https://wanbangxiu.oss-cn-hangzhou.aliyuncs.com/" + item.getIcon(), im_item2);
                        break;
                    case 2:
                        GlideImageLoadUtils.displayImageNo(mContext, "https://wanbangxiu.oss-cn-hangzhou.aliyuncs.com/" + item.getIcon(), im_item3);
                        tv_item3.setText(item.getCatname());
                        ll_item3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // Runs last because the grids read detailResult's status, images and finish photos.
        initRecyclerview();
    }

    ///=========================================照片===============================================

    @Override
    public void UpSucces(UploadItem item, String type) {
        dismissProgressDialog();
        ToastUtil.show("上传成功！");
        // Type "1" goes to the before list and any other value to the after list. The new entry
        // goes in before the placeholder if there is one, so it stays at the end; a full list has
        // none, so the entry goes last and the trimming drops it rather than a kept photo.
        if (type.equals("1")) {
            //前
            before.add(before.get(before.size() - 1).t.isDeault() ? before.size() - 1 : before.size(), new UploadBean(item));
            noticeDataChanged(adapter1, before);
        } else {
            after.add(after.get(after.size() - 1).t.isDeault() ? after.size() - 1 : after.size(), new UploadBean(item));

            noticeDataChanged(adapter3, after);
        }
    }

    @Override
    public void TijiaoSucces() {
        dismissProgressDialog();
        ToastUtil.show("订单完成！");
        finish();
    }

    @Override
    public void Call(CallBean callBean) {
        dismissProgressDialog();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        intent.setData(Uri.parse("tel:" + callBean.getPrivateNumber()));
        startActivity(intent);
    }

    /**
     * Each call sets new layout managers, but the lists are seeded and the adapters built only
     * while the adapters are still null, so repeated calls add no duplicate entries.
     */
    private void initRecyclerview() {
        //前
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView1.setLayoutManager(manager);
        if (adapter1 == null) {
            // The before grid starts with the order's existing images, followed by one
            // placeholder.
            for (ImageItem imageItem : detailResult.getImArr()) {
                before.add(new UploadBean(new UploadItem(imageItem.getUrl())));
            }
            before.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            adapter1 = new GroupImageAdapter(before, detailResult.getOrd_status());
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click in a cell removes that entry; noticeDataChanged then adds a
                    // placeholder back if the list no longer ends with one.
                    before.remove(position);
                    noticeDataChanged(adapter1, before);
                }
            });
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Status "30" makes both grids view-only; in other statuses only a tap on the
                    // placeholder opens the picker.
                    if (detailResult.getOrd_status().equals("30")) {
                        return;
                    }
                    UploadBean upLoadBean = before.get(position);
                    if (upLoadBean.t.isDeault()) {
                        // The picker allows 3 photos here and 8 in the after grid; each photo is
                        // uploaded on its own with type "1", which UpSucces routes to the before
                        // list.
                        new DialogUtils(MyOrderDetailActivity.this).ShowOpenCamera(3, list -> {
                            if (list.size() == 0) return;
                            if (!MethodUtil.isEmpty(list)) {
                                for (Photo photo : list) {
                                    showProgressDialog();
                                    File file = new DialogUtils(MyOrderDetailActivity.this).getUrl(photo);
                                    mPresenter.upload(file.getPath(), "1");
                                }
                            }
                        });
                    }
                }
            });
            recyclerView1.setAdapter(adapter1);
            noticeDataChanged(adapter1, before);
        }
        //后
        GridLayoutManager manager0 = new GridLayoutManager(mContext, 4);
        recyclerView3.setLayoutManager(manager0);
        if (adapter3 == null) {

            // Finished photos are loaded only for statuses "30", "40" and "50"; for "25" the after
            // list starts with just the placeholder, so the complete button starts disabled.
            if (detailResult.getOrd_status().equals("30") ||
                    detailResult.getOrd_status().equals("40") || detailResult.getOrd_status().equals("50")) {
                for (UploadItem imageItem : detailResult.getFinishs()) {
                    after.add(new UploadBean(new UploadItem(imageItem.getUrl())));
                }
            }
            after.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            adapter3 = new GroupImageAdapter(after, detailResult.getOrd_status());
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
                    if (detailResult.getOrd_status().equals("30")) {
                        return;
                    }
                    UploadBean upLoadBean = after.get(position);
                    if (upLoadBean.t.isDeault()) {
                        new DialogUtils(MyOrderDetailActivity.this).ShowOpenCamera(8, list -> {
                            if (list.size() == 0) return;
                            if (!MethodUtil.isEmpty(list)) {
                                for (Photo photo : list) {
                                    showProgressDialog();
                                    File file = new DialogUtils(MyOrderDetailActivity.this).getUrl(photo);
                                    // Type "2" makes UpSucces put the result in the after list.
                                    mPresenter.upload(file.getPath(), "2");

                                }
                            }
                        });
                    }
                }
            });
            recyclerView3.setAdapter(adapter3);
            noticeDataChanged(adapter3, after);
        }
    }

    /**
     * For example, 7 photos plus the placeholder and one new upload make 9 entries, so the last
     * one, the placeholder, is dropped, leaving 8 photos. Removing one of them leaves 7 entries
     * that do not end in a placeholder, so one is appended, making 8.
     */
    private void noticeDataChanged(GroupImageAdapter adapter, List<UploadBean> list) {
        if (list.size() > 8) {
            list.remove(list.size() - 1);
        } else {
            if (!list.get(list.size() - 1).t.isDeault()) {
                list.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            }
        }
        adapter.notifyDataSetChanged();
        // The button state is recalculated after every change to either grid, but only while the
        // status is "25". An after list of size 1 holds only its placeholder, so the button stays
        // disabled until an after photo exists.
        if (detailResult.getOrd_status().equals("25")) {
            if (after.size() == 1) {
                tv_btn_yes.setEnabled(false);
                tv_btn_yes.setTextColor(getResources().getColor(R.color.white));
                tv_btn_yes.setBackground(getResources().getDrawable(R.drawable.bg_eee_round10));
            } else {
                tv_btn_yes.setEnabled(true);
                tv_btn_yes.setTextColor(getResources().getColor(R.color.white));
                tv_btn_yes.setBackground(getResources().getDrawable(R.drawable.blue_bg_login));
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes everything to the superclass; this screen handles no results of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new list of the underlying items and skips every entry whose isDeault() is true, so
     * placeholders are never submitted.
     */
    private List<UploadItem> removeDefault(List<UploadBean> list) {
        List<UploadItem> data = new ArrayList<>();
        for (UploadBean uploadBean : list) {
            if (!uploadBean.t.isDeault()) {
                data.add(uploadBean.t);
            }
        }
        return data;
    }

}
