/*
 * Shows one repair order: setData keeps an order detail and base result taken from a Message whose
 * what is 0, and initData then fills the header texts, the customer's name and avatar, a grid of
 * construction photos in three sections, the start time and work days, and two lists of priced
 * items whose sum goes to tvAmount. Both results must arrive through setData before initData runs,
 * or initData returns without touching any view. The message icon opens a chat screen through
 * ARouter, and the call icon asks the presenter for a phone number, which comes back to
 * handleMessage as what 1 and opens the dialer.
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.CategoryItemBaojia;
import com.lormevan.repair.mvp.model.entity.UploadBean;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment30Presenter;
import com.lormevan.repair.mvp.ui.adapter.CategoryBaoJiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.ExtraServiceCostAdapter;
import com.lormevan.repair.mvp.ui.adapter.GroupImageAdapter;

import java.math.BigDecimal;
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

public class Fragment30 extends BaseFragment<Fragment30Presenter> implements IView {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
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
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.recyclerView_category_baojia)
    RecyclerView recyclerViewCategoryBaojia;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.recyclerView_extra)
    RecyclerView recyclerViewExtra;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.recyclerView_construction)
    RecyclerView recyclerViewConstruction;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_work_day)
    LinearLayout llWorkDay;
    /**
     * Set in obtainPresenter from the app component; initData relies on it being set there to load
     * the avatar.
     */
    private ImageLoader mImageLoader;
    /**
     * The Message last accepted by setData, whatever its what value.
     */
    Message activityMsg;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;

    /**
     * Built once from list on the first initData run that has data; later runs reuse it.
     */
    GroupImageAdapter adapter;
    CategoryBaoJiaAdapter baoJiaAdapter;
    /**
     * Shared with baoJiaAdapter, so clearing and refilling this list in place changes what that
     * adapter shows; caculate also sums it.
     */
    List<CategoryItemBaojia> baojias = new ArrayList<>();
    /**
     * Shared with extraServiceCostAdapter the same way and summed as price times quantity in
     * caculate.
     */
    List<BaojiaItem> extraCost = new ArrayList<>();
    ExtraServiceCostAdapter extraServiceCostAdapter;

    /**
     * Takes no arguments; the order data is supplied afterwards through setData.
     */
    public static Fragment30 newInstance() {
        Fragment30 fragment = new Fragment30();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_fragment30, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both results are set only by setData with what 0; without them every view keeps its
        // layout defaults.
        if (detailResult == null || baseResult == null) return;
        tvOrderNo.setText("订单号：" + detailResult.getOrder().getOrder_sn());
        boolean isGroupOrder = baseResult.getOrder().isGroupOrder();
        // Headcount text for group orders, e.g. ing_qty 2 and total_qty 5 give 拼单人数2/5; hidden for
        // single orders or when group data is missing.
        if (isGroupOrder && baseResult.getOrder().getGroup() != null) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(), baseResult.getOrder().getGroup().getTotal_qty()));
        } else {
            tvType.setVisibility(View.GONE);
        }
        tvOrderStatus.setText(StatusUtil.getStatus(detailResult.getOrder().getOrd_status()));
        tvAddress.setText(detailResult.getOrder().getRemark());
        tvPlanTime.setText(String.format("上门时间  %s", detailResult.getOrder().getPlanon_time()));
        tvDesc.setText(detailResult.getOrder().getDesc());
        User user = detailResult.getUser();
        if (user != null) {
            tvName.setText(user.getRealname());
            // Loads the avatar cropped to a circle from the URL that CommonUtil.handleImgUrl
            // returns for the user's picture.
            mImageLoader.loadImage(getActivity(),
                    ImageConfigImpl
                            .builder()
                            .isCircle(true)
                            .url(CommonUtil.handleImgUrl(user.getUserpic()))
                            .imageView(imAvatar)
                            .build());
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerViewConstruction.setLayoutManager(layoutManager);
        //图片
        if (adapter == null) {
            list.add(new UploadBean(true, "施工前"));
            for (UploadItem image : detailResult.getOrder().getBefores()) {
                list.add(new UploadBean(image));
            }
            list.add(new UploadBean(true, "施工中"));
            for (UploadItem image : detailResult.getOrder().getDoings()) {
                list.add(new UploadBean(image));
            }
            list.add(new UploadBean(true, "施工后"));
            for (UploadItem image : detailResult.getOrder().getFinishs()) {
                list.add(new UploadBean(image));
            }
            adapter = new GroupImageAdapter(list, false);
        }
        recyclerViewConstruction.setAdapter(adapter);
        //施工开始时间
        etStart.setText(detailResult.getOrder().getStart_time());
        etDay.setText(detailResult.getOrder().getWork_date());
        // Only the exact string "0" hides the work-day row; etDay is still set to it.
        if ("0".equals(detailResult.getOrder().getWork_date())) {
            llWorkDay.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutPlatformAll = new LinearLayoutManager(getContext());
        layoutPlatformAll.setOrientation(LinearLayoutManager.VERTICAL);
        // Category cards get white dividers of size 27, the extra-cost rows get size 2 dividers in
        // the line colour.
        RecycleViewDivider dividerDetail = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 27, getContext().getResources().getColor(R.color.white));
        UiUtil.configRecycleVier(getContext(), recyclerViewCategoryBaojia, layoutPlatformAll, null, null, dividerDetail, true, true);
        RecycleViewDivider divider2 = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, getContext().getResources().getColor(R.color.line));
        UiUtil.configRecycleVier(getContext(), recyclerViewExtra, new LinearLayoutManager(getContext()), null, null, divider2, true, true);
        // The adapters hold the same list objects that are refilled below. The notifyDataSetChanged
        // calls after adding are what make the new rows appear.
        if (baoJiaAdapter == null) {
            baoJiaAdapter = new CategoryBaoJiaAdapter(baojias, R.layout.item_category_baojia2, true);
        }
        recyclerViewCategoryBaojia.setAdapter(baoJiaAdapter);
        if (extraServiceCostAdapter == null) {
            extraServiceCostAdapter = new ExtraServiceCostAdapter(extraCost);
        }
        recyclerViewExtra.setAdapter(extraServiceCostAdapter);
        // Clearing before addAll keeps repeat initData calls from duplicating rows.
        extraCost.clear();
        extraCost.addAll(detailResult.getOrder().getExtra());
        extraServiceCostAdapter.notifyDataSetChanged();
        baojias.clear();
        // Each CategoryItem is wrapped one to one; caculate skips any wrapper whose
        // getCategoryItem is null.
        for (CategoryItem categoryItem : detailResult.getOrder().getCategory()) {
            baojias.add(new CategoryItemBaojia(categoryItem));
        }
        baoJiaAdapter.notifyDataSetChanged();
        // Runs after both lists are refilled, so the total matches the rows just shown.
        caculate();
    }

    /**
     * Adds price times quantity for each extra cost and the price of each category, writes the
     * result to tvAmount and returns it. Example: extras 30 x 2 and 15 x 1 plus categories priced
     * 100 and 50 give 60 + 15 + 150 = 225, shown as ¥ followed by NumberFormatUtil.format4 of 225.
     */
    private BigDecimal caculate() {
        // Starting at zero means empty lists show a zero total.
        BigDecimal total = new BigDecimal(0);
        for (BaojiaItem costItem : extraCost) {
            total = total.add(costItem.getPriceNum().multiply(costItem.getNum()));
        }
        for (CategoryItemBaojia categoryItemBaojia : baojias) {
            if (categoryItemBaojia.getCategoryItem() == null) continue;
            // The category price goes through the BigDecimal constructor, so it must be in a form
            // that constructor accepts or this throws.
            total = total.add(new BigDecimal(categoryItemBaojia.getCategoryItem().getPrice()));
        }
        tvAmount.setText("¥" + NumberFormatUtil.format4(total));
        return total;
    }

    /**
     * The loading callbacks have no effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is made.
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    @Nullable
    @Override
    public Fragment30Presenter obtainPresenter() {
        // Also captures the image loader; mImageLoader stays null until this method runs.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        // RxPermissions is tied to this fragment so any permission request the presenter makes
        // goes through it.
        return new Fragment30Presenter(appComponent, new RxPermissions(this));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Anything other than a Message is ignored.
        if (data == null || !(data instanceof Message)) {
            return;
        }
        activityMsg = (Message) data;
        // For what 0, objs[0] must be the OrderDetailResult and objs[1] the OrderBaseResult, or
        // the casts throw; other what values change nothing.
        switch (activityMsg.what) {
            case 0:
                baseResult = (OrderBaseResult) activityMsg.objs[1];
                detailResult = (OrderDetailResult) activityMsg.objs[0];
                break;
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // -1 carries an error text shown as a toast; 0 is accepted and ignored.
            case -1:
                showMessage(message.str);
                break;
            case 0:
                break;
            case 1:
                // Reply to the requestCall made in onClick: arg1 0 with an order loaded means str
                // holds the number to dial.
                if (message.arg1 == 0 && detailResult != null && detailResult.getOrder() != null) {
                    String phone = message.str;
                    if (MethodUtil.isEmpty(phone)) {
                        showMessage("手机号码不能为空");
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until ButterKnife binds the view returned by the base class
        // here.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Both icons share this handler and are told apart by view id.
     */
    @OnClick({R.id.im_call, R.id.im_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                // The chat screen receives the user's display name as name and the user id as uid.
                ARouter.getInstance().build("/app/ChatActivity")
                        .withString("name", detailResult.getUser().getRealname())
                        .withString("uid", detailResult.getUser().getUserid())
                        .navigation();
                break;
            case R.id.im_call:
                // The message targets this fragment with what 1, which handleMessage reads as the
                // call reply.
                Message message = Message.obtain(this, 1);
                mPresenter.requestCall(message, detailResult.getOrder().getId());
                break;
        }
    }

    /**
     * Set together by setData and read by initData, onClick and handleMessage.
     */
    OrderDetailResult detailResult;
    OrderBaseResult baseResult;
    /**
     * Rows for the construction grid: a header and its images for before, during and after, in
     * that order.
     */
    List<UploadBean> list = new ArrayList<>();
}
