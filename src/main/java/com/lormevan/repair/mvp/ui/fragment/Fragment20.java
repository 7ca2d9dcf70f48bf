/*
 * Shows one repair order and lets the worker price it: a quote per service category, extra cost
 * lines, a start date and a day count, with a running total. The host passes the order through
 * setData before initData renders it and turns each order category into a CategoryItemBaojia row.
 * Results from LastPickBaojiaActivity (request 0) and ExtraCostActivity (request 1) replace a row
 * or the extra list, then caculate recomputes the sum. The submit click packs both lists into JSON
 * for the presenter, whose replies return through handleMessage as code 3 (phone call) or 7
 * (submit).
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.TimePickUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.CategoryItemBaojia;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment20Presenter;
import com.lormevan.repair.mvp.ui.activity.ExtraCostActivity;
import com.lormevan.repair.mvp.ui.activity.LastPickBaojiaActivity;
import com.lormevan.repair.mvp.ui.adapter.CategoryBaoJiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.ExtraServiceCostAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.Preconditions;

public class Fragment20 extends BaseFragment<Fragment20Presenter> implements IView {

    /**
     * Assigned in obtainPresenter, so the avatar load in initData depends on the presenter having
     * been obtained first.
     */
    private ImageLoader mImageLoader;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_nav)
    TextView tvNav;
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
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.recyclerView_category_baojia)
    RecyclerView recyclerViewCategoryBaojia;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.recyclerView_extra)
    RecyclerView recyclerViewExtra;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.et_day)
    EditText etDay;
    /**
     * Set in onCreateView by ButterKnife.bind and used in onDestroyView to release the bound views
     * and click listeners.
     */
    Unbinder unbinder;

    /**
     * <b>usage:</b>初始化Fragment,返回一个自己的实例
     */
    public static Fragment20 newInstance() {
        return new Fragment20();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment20, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both results arrive together through setData with message code 0; until then nothing is
        // shown and the lists stay empty.
        if (detailResult == null || baseResult == null) {
            return;
        }

        tvOrderNo.setText("订单号："+detailResult.getOrder().getOrder_sn());
        // Only group orders that carry group data show the joined and total counts, e.g. 2 of 5
        // joined reads 2/5; every other case hides the label.
        if (baseResult.getOrder().isGroupOrder()) {
            if (baseResult.getOrder().getGroup() != null) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(String.format("拼单人数%d/%d",baseResult.getOrder().getGroup().getIng_qty(),baseResult.getOrder().getGroup().getTotal_qty()));
            } else {
                tvType.setVisibility(View.GONE);
            }
        } else {
            tvType.setVisibility(View.GONE);
        }
        tvPlanTime.setText(String.format("上门时间  %s",detailResult.getOrder().getPlanon_time()));
        tvOrderStatus.setText(StatusUtil.getStatus(detailResult.getOrder().getOrd_status()));

        // The order remark fills the address label; the order's address field is used only for map
        // navigation.
        tvAddress.setText(detailResult.getOrder().getRemark());
        User user = detailResult.getUser();
        // An order without a user leaves the name and avatar as they were.
        if (user != null) {
            tvName.setText(user.getRealname());
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().isCircle(true).url(CommonUtil.handleImgUrl(user.getUserpic())).imageView(imAvatar).build());
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 27, getResources().getColor(R.color.white));
        UiUtil.configRecycleVier(getActivity(), recyclerViewCategoryBaojia, manager, null, null, divider, true, true);

        UiUtil.configRecycleVier(getActivity(), recyclerViewExtra, new LinearLayoutManager(getActivity()), null, null, new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.line)), true, true);

        // Each adapter is created once, together with its click listener. It holds on to the same
        // list that later code mutates, and a rebuilt view gets it again.
        if (baoJiaAdapter == null) {
            baoJiaAdapter = new CategoryBaoJiaAdapter(baojias);
            baoJiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's current details go along so the picker opens with the items chosen
                    // before; its reply comes to onActivityResult with request code 0 and the same
                    // position.
                    CategoryItem categoryItem = baojias.get(position).getCategoryItem();
                    Intent intent = new Intent(getActivity(), LastPickBaojiaActivity.class);
                    intent.putExtra("cat", categoryItem);
                    intent.putExtra("position", position);
                    intent.putExtra("detail", (Serializable) baojias.get(position).getDetails());
                    intent.putExtra("orderid", detailResult.getOrder().getId());
                    startActivityForResult(intent, 0);
                }
            });
        }
        recyclerViewCategoryBaojia.setAdapter(baoJiaAdapter);

        if (extraServiceCostAdapter == null) {
            // Extra lines are seeded from the order only on the first build; later builds keep
            // whatever ExtraCostActivity returned.
            extraCost.addAll(detailResult.getOrder().getExtra());
            extraServiceCostAdapter = new ExtraServiceCostAdapter(extraCost);
        }
        recyclerViewExtra.setAdapter(extraServiceCostAdapter);

        // Category rows are rebuilt from the order on every call, so earlier picks are replaced by
        // fresh rows priced at the category's own price with quantity 0.
        baojias.clear();
        for (CategoryItem categoryItem : detailResult.getOrder().getCategory()) {
            BaojiaItem baojiaItem = new BaojiaItem();
            baojiaItem.setPrice(categoryItem.getPrice());
            baojiaItem.setGoods_id(categoryItem.getGoods_id());
            baojiaItem.setNum(new BigDecimal(0));
            CategoryItemBaojia itemBaojia = new CategoryItemBaojia(baojiaItem, categoryItem);
            // If the detail JSON cannot be parsed, the row is still added without details from it
            // and the error is only printed.
            try {
                itemBaojia.setDetails(FastJsonUtils.getBeanList(categoryItem.getDetail(), BaojiaItem.class));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            baojias.add(itemBaojia);
        }
        baoJiaAdapter.notifyDataSetChanged();

        caculate();


    }

    /**
     * Adds price times quantity for each extra line, then each category quote's price alone with
     * no quantity, shows the result in tvSum and returns it for submission. For example an extra
     * line priced 20 with quantity 3 and two quotes of 100 and 50 give 60 + 150 = 210.
     */
    private BigDecimal caculate() {
        BigDecimal num = new BigDecimal(0);

        for (BaojiaItem baojiaItem : extraCost) {
            num = num.add(baojiaItem.getPriceNum().multiply(baojiaItem.getNum()));
        }

        for (CategoryItemBaojia categoryItemBaojia : baojias) {
            if (categoryItemBaojia.getBaojiaItem() != null) {
                num = num.add(categoryItemBaojia.getBaojiaItem().getPriceNum());
            }
        }


        tvSum.setText("¥" + NumberFormatUtil.format4(num));

        return num;
    }


    ExtraServiceCostAdapter extraServiceCostAdapter;
    @Nullable
    @Override
    public Fragment20Presenter obtainPresenter() {
        // Runs when the presenter is created and also captures the image loader that initData
        // uses.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment20Presenter(appComponent, new RxPermissions(this));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only code 0 is handled: objs[0] is the order detail and objs[1] the order base. The
        // message is kept so handleMessage can later notify the host through it.
        if (data != null && data instanceof Message) {
            activityMsg = (Message) data;
            switch (activityMsg.what) {
                case 0:
                    this.baseResult = (OrderBaseResult) activityMsg.objs[1];
                    this.detailResult = (OrderDetailResult) activityMsg.objs[0];
                    break;
            }
        }
    }

    Message activityMsg;
    CategoryBaoJiaAdapter baoJiaAdapter;
    OrderDetailResult detailResult;
    OrderBaseResult baseResult;
    List<CategoryItemBaojia> baojias = new ArrayList<>();
    List<BaojiaItem> extraCost = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // A missing position falls back to row 0. The returned total, formatted by
                // format4, becomes that row's quote price, and the returned list becomes its
                // details.
                int position = data.getIntExtra("position", 0);
                BigDecimal num = (BigDecimal) data.getSerializableExtra("total");

                BaojiaItem baojiaItem = new BaojiaItem();
                baojiaItem.setPrice(NumberFormatUtil.format4(num));
                baojias.get(position).setBaojiaItem(baojiaItem);
                baojias.get(position).setDetails((List<BaojiaItem>) data.getSerializableExtra("list"));
                baoJiaAdapter.notifyDataSetChanged();
                caculate();
            }

            if(requestCode==1){
                // The reply carries the full edited list, since the current lines were sent out in
                // the btn_add intent.
                List<BaojiaItem> list=(List<BaojiaItem>)data.getSerializableExtra("baojia");
                extraCost.clear();
                extraCost.addAll(list);
                extraServiceCostAdapter.notifyDataSetChanged();
                caculate();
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
        // -1 carries an error text to show, 0 and 1 need nothing here, 3 answers requestCall and 7
        // answers submit.
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
            case 0:
            case 1:
                break;
            case 3:
                // Only arg1 0 dials. The number comes in message.str, and ACTION_DIAL opens the
                // dialer with it filled in without placing the call.
                if (message.arg1 == 0) {
                    if (detailResult == null) {
                        return;
                    }
                    if (detailResult.getOrder() == null) {
                        return;
                    }
                    String phone = message.str;
                    if (MethodUtil.isEmpty(phone)) {
                        showMessage("手机号码不能为空");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);

                }
                break;
            case 7:
                showMessage(message.str);
                // Reuses the message the host sent through setData, retagged as 102, to tell the
                // host that submit has answered.
                activityMsg.what = 102;
                activityMsg.handleMessageToTarget();
                break;

        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the base class; binding must follow at once so the @BindView fields
        // and click handlers exist before initData touches them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners, so no view may be touched
        // after this.
        unbinder.unbind();
    }

    @OnClick({R.id.et_start, R.id.btn_add,R.id.tv_nav,R.id.im_msg, R.id.im_call, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_start:
                // The picker starts from the date currently shown and writes the choice back as
                // year-month-day text.
                TimePickUtil.getBuilder(getContext(), etStart.getText().toString(), "选择开始日期", Type.YEAR_MONTH_DAY).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = MethodUtil.formatMilles(millseconds, "yyyy-MM-dd");
                        etStart.setText(text);
                    }
                }).build().show(getFragmentManager(), "timeselect");
                break;

            case R.id.btn_add:
                Intent intent = new Intent(getActivity(), ExtraCostActivity.class);
                intent.putExtra("orderid", detailResult.getOrder().getId());
                // The current extra lines go out so ExtraCostActivity can edit them; its reply
                // arrives with request code 1.
                intent.putExtra("extra", (Serializable) extraCost);
                startActivityForResult(intent,1);
                break;

            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                ARouter.getInstance().build("/app/ChatActivity").
                        withString("name", detailResult.getUser().getRealname()).
                        withString("uid", detailResult.getUser().getUserid()).
                        navigation();
                break;


            case R.id.im_call:
                // Code 3 sends the presenter's reply to the dialing branch of handleMessage.
                Message message = Message.obtain(this, 3);
                mPresenter.requestCall(message, detailResult.getOrder().getId());
                break;

            case R.id.tv_nav:
                String locaation=detailResult.getOrder().getLocation();
                if(MethodUtil.isEmpty(locaation)) {
                    showMessage("地址为空");
                    return;
                }
                // location is "longitude,latitude"
                String []latlng=locaation.split(",");
                if(latlng.length>=2){
                    // LatLng takes latitude first, so the second part comes first: "116.40,39.90"
                    // gives latitude 39.90 and longitude 116.40. Parts after the second are
                    // ignored.
                    LatLng latLng=new LatLng(Double.parseDouble( latlng[1]),Double.parseDouble( latlng[0]));
                    Fragment15.openBrowserMap(getContext(),null,null,latLng,detailResult.getOrder().getAddress());
                }else {
                    showMessage("经纬度为空");
                }
                break;
            case R.id.tv_submit:
                // Code 7 sends the presenter's reply to handleMessage, which shows its text and
                // notifies the host.
                Message msg = Message.obtain(this, 7);

                List<Map<String, Object>> list = new ArrayList<>();

                // Extra lines go first with subjoin "1" and their own quantity; category quotes
                // follow with subjoin "0", quantity 1 and their item details as a nested JSON
                // string.
                for (BaojiaItem baojiaItem : extraCost) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("subjoin", "1");
                    map.put("goods_id", baojiaItem.getGoods_id());
                    map.put("qty", NumberFormatUtil.format4(baojiaItem.getNum()));
                    list.add(map);
                }

                for (CategoryItemBaojia categoryItemBaojia : baojias) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("subjoin", "0");

                    List<Map<String, Object>> details = new ArrayList<>();
                    for (BaojiaItem baojiaItem : categoryItemBaojia.getDetails()) {
                        Map<String, Object> p = new HashMap<>();
                        p.put("goods_id", baojiaItem.getGoods_id());
                        p.put("title", baojiaItem.getTitle());
                        p.put("name", baojiaItem.getName());
                        p.put("unit", baojiaItem.getUnit());
                        p.put("p1", baojiaItem.getP1());
                        p.put("num", baojiaItem.getNum());
                        p.put("price", baojiaItem.getPrice());
                        details.add(p);

                    }


                    map.put("detail", FastJsonUtils.toJson(details));
                    map.put("qty", "1");
                    // A category without a quote item stops the whole submit with a prompt, so
                    // nothing is sent unless every category has one.
                    if (categoryItemBaojia.getBaojiaItem() != null) {

                        map.put("price", categoryItemBaojia.getBaojiaItem().getPrice());
                        if (categoryItemBaojia.getCategoryItem() != null) {
                            map.put("catid", categoryItemBaojia.getCategoryItem().getCatid());
                        }
                        list.add(map);
                    } else {
                        showMessage("请填写预报价");
                        return;
                    }
                }

                LogUtils.debugInfo(FastJsonUtils.toJson(list));

                // caculate runs again here, so the submitted total matches the lists just
                // serialized and the shown sum is refreshed too. The start date and day count are
                // sent as the raw text of their fields.
                mPresenter.submit(msg, FastJsonUtils.toJson(list), detailResult.getOrder().getId(), NumberFormatUtil.format4(caculate()), etStart.getText().toString(), etDay.getText().toString());

                break;
        }
    }
}
