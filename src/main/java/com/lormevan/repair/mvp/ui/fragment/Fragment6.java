/*
 * Shows one repair order's quote screen: order number, visit time, customer, group-order members,
 * a quote row per service category and a list of extra service costs, with a running total. The
 * host hands in the order data through setData before initData renders it. The same host Message
 * is then reused to send requests back: what 200 opens another member's order and what 101 moves
 * on. Quotes come back from LastPickBaojiaActivity and ExtraCostActivity through onActivityResult,
 * and each update recomputes the total. Submitting builds a JSON parameter list for the presenter,
 * whose reply leads to a detail refresh that checks each group member's status.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.DialogUtil;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.CategoryItemBaojia;
import com.lormevan.repair.mvp.model.entity.OrderDetail;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.UserOrder;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment6Presenter;
import com.lormevan.repair.mvp.ui.activity.ExtraCostActivity;
import com.lormevan.repair.mvp.ui.activity.LastPickBaojiaActivity;
import com.lormevan.repair.mvp.ui.adapter.CategoryBaoJiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.ExtraServiceCostAdapter;
import com.lormevan.repair.mvp.ui.adapter.PinUserAdapter;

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
import me.jessyan.art.utils.Preconditions;

/**
 * Holds the order data and the two editable lists across view rebuilds; views are bound in
 * onCreateView and released in onDestroyView.
 */
public class Fragment6 extends BaseFragment<Fragment6Presenter> implements IView {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_plan_time1)
    TextView tvPlanTime1;
    @BindView(R.id.ll_rec_success)
    LinearLayout llRecSuccess;
    @BindView(R.id.line)
    View line;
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
    @BindView(R.id.recyclerView_category_baojia)
    RecyclerView recyclerViewCategoryBaojia;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.recyclerView_extra)
    RecyclerView recyclerViewExtra;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    Unbinder unbinder;

    private ImageLoader mImageLoader;

    /**
     * One entry per category of the order, rebuilt by setcontentView; an entry gains a priced
     * BaojiaItem and detail rows once the user returns from LastPickBaojiaActivity for that
     * position.
     */
    List<CategoryItemBaojia> baojias = new ArrayList<>();
    /**
     * Extra service costs, replaced as a whole by the list ExtraCostActivity returns; each item
     * counts as price times num in the total.
     */
    List<BaojiaItem> extraCost = new ArrayList<>();
    CategoryBaoJiaAdapter baoJiaAdapter;
    ExtraServiceCostAdapter extraServiceCostAdapter;

    PinUserAdapter pinUserAdapter;

    OrderDetailResult detailResult;
    OrderBaseResult baseResult;
    /**
     * The Message the host passed to setData, kept so this fragment can write a new what and obj
     * into it and deliver it back to the host.
     */
    Message activityMsg;

    /**
     * Order id of the first group member whose ord_status_allow is not 1, found while handling
     * what 5 and used if the user chooses to open that order.
     */
    String nextid = null;

    public static Fragment6 newInstance() {
        return new Fragment6();
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_fragment6, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Both results arrive only through a what-0 message in setData, so without one nothing is
        // rendered.
        if (detailResult != null && baseResult != null) {
            setView();
            setcontentView(detailResult.getOrder());
        }
    }


    /**
     * Fills the group-order block from baseResult: it is hidden for ordinary orders, and otherwise
     * shows the joined count over the total count, for example 2/5, and a horizontal list of the
     * members from detailResult.
     */
    private void setView() {
        if (baseResult == null) {
            return;
        }
        llPinUser.setVisibility(baseResult.getOrder().isGroupOrder() ? View.VISIBLE : View.GONE);
        if (baseResult.getOrder().isGroupOrder()) {
            if (baseResult.getOrder().getGroup() != null) {
                tvPinCount.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(), baseResult.getOrder().getGroup().getTotal_qty()));

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                UiUtil.configRecycleVier(getContext(), recyclerViewUsers, layoutManager, null, null, new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0, getContext().getResources().getColor(R.color.bg_color)), true, true);
                // The adapter is created and attached only on the first call; later calls just
                // tell it the member list may have changed.
                if (pinUserAdapter == null) {
                    pinUserAdapter = new PinUserAdapter(detailResult.getGuser());
                    pinUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping a member asks the host, through getDetaile, to open that
                            // member's order.
                            UserOrder order = detailResult.getGuser().get(position);
                            getDetaile(order.getUserid(), order.getOrderid());
                        }
                    });
                    recyclerViewUsers.setAdapter(pinUserAdapter);
                }
                pinUserAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only orderid is passed on: the host Message gets what 200 and the order id as obj, then is
     * delivered to its target. Requires setData to have stored activityMsg first.
     */
    private void getDetaile(String userid, String orderid) {
        activityMsg.what = 200;
        activityMsg.obj = orderid;
        activityMsg.handleMessageToTarget();
    }

    /**
     * Renders the order header and customer, configures both quote lists, then rebuilds baojias
     * with one fresh unpriced entry per order category, so earlier category quotes are dropped,
     * and refreshes the total.
     */
    private void setcontentView(OrderDetail entity) {
        String orderno = entity.getOrder_sn();
        String planTime = entity.getPlanon_time();

        User user = detailResult.getUser();
        List<CategoryItem> categoryItems = entity.getCategory();

        tvOrderNo.setText("订单号：" + orderno);
        tvPlanTime.setText(String.format("上门时间  %s", planTime));
        tvPlanTime1.setText(String.format("上门时间  %s", planTime));
        if (user != null) {
            tvName.setText(user.getRealname());
            // The avatar is loaded as a circle from the URL CommonUtil builds out of the user's
            // picture path.
            mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().isCircle(true).imageView(imAvatar).url(CommonUtil.handleImgUrl(user.getUserpic())).build());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 27, getContext().getResources().getColor(R.color.white));
        UiUtil.configRecycleVier(getContext(), recyclerViewCategoryBaojia, linearLayoutManager, null, null, divider, true, true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        UiUtil.configRecycleVier(getContext(), recyclerViewExtra, manager, null, null, new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, getContext().getResources().getColor(R.color.line)), true, true);


        // Adapters are built once over the shared lists, so changing those lists and calling
        // notify is enough to refresh them. A rebuilt view gets them again.
        if (baoJiaAdapter == null) {
            baoJiaAdapter = new CategoryBaoJiaAdapter(baojias);
            baoJiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The editor gets the category, its row position and its current detail rows;
                    // the position comes back in the result so onActivityResult knows which entry
                    // to update.
                    CategoryItem categoryItem = baojias.get(position).getCategoryItem();
                    Intent intent = new Intent(getActivity(), LastPickBaojiaActivity.class);
                    intent.putExtra("cat", categoryItem);
                    intent.putExtra("position", position);
                    intent.putExtra("detail", (Serializable) baojias.get(position).getDetails());
                    intent.putExtra("orderid", detailResult.getOrder().getId());
                    // Request code 0 marks a category quote result in onActivityResult.
                    startActivityForResult(intent, 0);
                }
            });
        }
        recyclerViewCategoryBaojia.setAdapter(baoJiaAdapter);

        if (extraServiceCostAdapter == null) {
            extraServiceCostAdapter = new ExtraServiceCostAdapter(extraCost);
        }
        recyclerViewExtra.setAdapter(extraServiceCostAdapter);

        baojias.clear();
        for (CategoryItem c : detailResult.getOrder().getCategory()) {
            baojias.add(new CategoryItemBaojia(c));
        }
        baoJiaAdapter.notifyDataSetChanged();

        caculate();
    }

    //计算报价
    private BigDecimal caculate() {
        BigDecimal total = new BigDecimal(0);
        for (BaojiaItem item : extraCost) {
            total = total.add(item.getPriceNum().multiply(item.getNum()));
        }
        for (CategoryItemBaojia itemBaojia : baojias) {
            if (itemBaojia.getBaojiaItem() != null) {
                total = total.add(itemBaojia.getBaojiaItem().getPriceNum());
            }
        }
        tvSum.setText("¥" + NumberFormatUtil.format4(total));
        return total;
    }

    @Override
    @Nullable
    public Fragment6Presenter obtainPresenter() {
        // Besides building the presenter, this stores the image loader later used for the
        // customer's avatar.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment6Presenter(appComponent, new RxPermissions(this));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message is accepted. With what 0, objs[0] must be the OrderDetailResult and
        // objs[1] the OrderBaseResult; any other what still replaces activityMsg but leaves the
        // results alone.
        if (data != null && data instanceof Message) {
            activityMsg = (Message) data;
            if (activityMsg.what == 0) {
                baseResult = (OrderBaseResult) activityMsg.objs[1];
                detailResult = (OrderDetailResult) activityMsg.objs[0];
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The category quote comes back as a BigDecimal total, stored as the entry's
                // BaojiaItem price string formatted by format4, together with the detail rows
                // chosen in the editor.
                int position = data.getIntExtra("position", 0);
                BigDecimal total = (BigDecimal) data.getSerializableExtra("total");
                BaojiaItem item = new BaojiaItem();
                item.setPrice(NumberFormatUtil.format4(total));
                baojias.get(position).setBaojiaItem(item);
                baojias.get(position).setDetails((List<BaojiaItem>) data.getSerializableExtra("list"));
                baoJiaAdapter.notifyDataSetChanged();
                caculate();
            }

            if (requestCode == 1) {
                // The returned list replaces extraCost in place, since extraServiceCostAdapter and
                // the submit request both read this same list object.
                List<BaojiaItem> list = (List<BaojiaItem>) data.getSerializableExtra("baojia");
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
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
            case 1:
                // arg1 0 means the call request returned a number in str; it is opened in the
                // dialer rather than called directly, and an empty number shows a hint instead.
                if (message.arg1 == 0) {
                    if (detailResult == null) {
                        return;
                    }
                    if (detailResult.getOrder() == null) {
                        return;
                    }
                    String mobile = message.str;
                    if (MethodUtil.isEmpty(mobile)) {
                        showMessage("手机号码不能为空");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mobile);
                        intent.setData(data);
                        startActivity(intent);
                    }

                }
                break;

            case 5:
                detailResult = (OrderDetailResult) message.obj;
                if (detailResult != null) {
                    // Adds up ord_status_allow over the members until the first one not equal to
                    // 1, whose order id becomes nextid. With members 1, 1, 1 the sum is 3, equal
                    // to the size, so the host gets what 101; with 1, 0, 1 the loop stops at the
                    // second member with sum 1, so the dialog asks whether to skip.
                    int s = 0;
                    for (UserOrder o : detailResult.getGuser()) {
                        s += o.getOrd_status_allow();
                        if (o.getOrd_status_allow() != 1) {
                            nextid = o.getOrderid();
                            break;
                        }
                    }

                    if (s == detailResult.getGuser().size()) {
                        activityMsg.what = 101;
                        activityMsg.handleMessageToTarget();
                    } else {
                        // The positive button opens nextid's order through the host; the negative
                        // button goes on with what 101 as if every member were done.
                        DialogUtil.init(getContext()).title("提示").content("还有用户未提交预报价，是否跳过").negativeText("是").positiveText("否").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getDetaile(null, nextid);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                activityMsg.what = 101;
                                activityMsg.handleMessageToTarget();
                            }
                        }).show();
                    }

                }
                break;

            case 7:
                // After a submit, the order detail is fetched again with a reply message of what
                // 5, handled above.
                message = Message.obtain(this, 5);
                mPresenter.getOrderDetail(message, detailResult.getOrder().getId());
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout through initView; the Unbinder
        // is kept for onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment no longer holds the old view tree.
        unbinder.unbind();
    }

    @OnClick({R.id.im_msg, R.id.im_call, R.id.btn_add, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                ARouter.getInstance().build("/app/ChatActivity").withString("name", detailResult.getUser().getRealname()).withString("uid", detailResult.getUser().getUserid()).navigation();
                break;
            case R.id.im_call:
                // The reply comes back to handleMessage as what 1 carrying the number.
                Message message = Message.obtain(this, 1);
                mPresenter.requestCall(message, detailResult.getOrder().getId());
                break;
            case R.id.btn_add:
                Intent intent = new Intent(getContext(), ExtraCostActivity.class);
                intent.putExtra("orderid", detailResult.getOrder().getId());
                // The current extra costs go along so the editor starts from them; request code 1
                // routes its result in onActivityResult.
                intent.putExtra("extra", (Serializable) extraCost);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_submit:
                message = Message.obtain(this, 7);
                // Builds one parameter map per extra cost (subjoin 1, goods id, quantity) and one
                // per category (subjoin 0, its detail rows as a JSON string, quantity 1, price and
                // category id).
                List<Map<String, Object>> params = new ArrayList<>();
                for (BaojiaItem b : extraCost) {
                    Map<String, Object> c = new HashMap<>();
                    c.put("subjoin", "1");//服务费
                    c.put("goods_id", b.getGoods_id());
                    c.put("qty", NumberFormatUtil.format4(b.getNum()));
                    params.add(c);
                }
                for (CategoryItemBaojia itemBaojia : baojias) {
                    Map<String, Object> c = new HashMap<>();
                    c.put("subjoin", "0");
                    List<Map<String, Object>> maps = new ArrayList<>();
                    for (BaojiaItem detail : itemBaojia.getDetails()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("goods_id", detail.getGoods_id());
                        map.put("title", detail.getTitle());
                        map.put("name", detail.getName());
                        map.put("unit", detail.getUnit());
                        map.put("p1", detail.getP1());
                        map.put("num", detail.getNum());
                        map.put("price", detail.getPrice());
                        maps.add(map);
                    }
                    c.put("detail", FastJsonUtils.toJson(maps));
                    c.put("qty", "1");
                    // Every category must have a quote: the first one without a BaojiaItem shows a
                    // hint and returns, so nothing is submitted.
                    if (itemBaojia.getBaojiaItem() != null) {
                        c.put("price", itemBaojia.getBaojiaItem().getPrice());
                        if (itemBaojia.getCategoryItem() != null) {
                            c.put("catid", itemBaojia.getCategoryItem().getCatid());
                        }
                        params.add(c);
                    } else {
                        showMessage("请填写预报价");
                        return;
                    }
                }
                // The total sent is recomputed by caculate, which also refreshes the shown sum.
                mPresenter.submit(message, FastJsonUtils.toJson(params), detailResult.getOrder().getId(), NumberFormatUtil.format4(caculate()));
                break;
        }
    }
}
