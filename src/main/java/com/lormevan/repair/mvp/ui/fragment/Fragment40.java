/*
 * Shows one repair order in detail and lets the user read or leave a rating comment for it. The
 * host passes a Message to setData carrying the detail and base results, and initData then fills
 * the order fields, construction photos, quote rows and extra costs, and the computed total.
 * Presenter requests each carry a Message whose what code tells handleMessage how to treat the
 * reply: -1 for an error text, 0 for the label options, 1 for a finished submission, 2 for an
 * existing comment and 3 for a phone number. setData must run before initData, because initData
 * does nothing while either result is missing. The comment dialog and handleMessage share the
 * label list arrs, the dialog field and commentAdapter.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.StatusUtil;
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
import com.lormevan.repair.mvp.model.entity.CommentLable;
import com.lormevan.repair.mvp.model.entity.UploadBean;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.response.CommentContentResult;
import com.lormevan.repair.mvp.model.entity.response.CommentResult;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.Fragment40Presenter;
import com.lormevan.repair.mvp.ui.adapter.CategoryBaoJiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.CommentAdapter;
import com.lormevan.repair.mvp.ui.adapter.ExtraServiceCostAdapter;
import com.lormevan.repair.mvp.ui.adapter.GroupImageAdapter;
import com.lormevan.repair.mvp.ui.adapter.ImageAdapter;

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

public class Fragment40 extends BaseFragment<Fragment40Presenter> implements IView {

    /**
     * Set in obtainPresenter from the app component and used to load the circular avatar in
     * initData and in the comment dialog.
     */
    private ImageLoader mImageLoader;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.im_msg)
    ImageView imMsg;
    @BindView(R.id.im_call)
    ImageView imCall;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView_construction)
    RecyclerView recyclerViewConstruction;
    @BindView(R.id.recyclerView_category_baojia)
    RecyclerView recyclerViewCategoryBaojia;
    @BindView(R.id.recyclerView_extra)
    RecyclerView recyclerViewExtra;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Taken from ButterKnife in onCreateView and released in onDestroyView after the view is torn
     * down.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rgb_ping)
    RatingBar rgbPing;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.ll_work_day)
    LinearLayout llWorkDay;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    /**
     * Filled only by setData. initData returns early while this or baseResult is null.
     */
    OrderDetailResult detailResult;
    CategoryBaoJiaAdapter baoJiaAdapter;
    /**
     * Quote rows, one for each category of the order. The list is owned by baoJiaAdapter, so it is
     * changed in place and then notified, never replaced.
     */
    List<CategoryItemBaojia> baojias = new ArrayList<>();
    OrderBaseResult baseResult;
    /**
     * Extra charges for the order. Each one adds price times quantity to the total in caculate.
     */
    List<BaojiaItem> extraCost = new ArrayList<>();
    /**
     * Flat photo list in which three header entries divide the before, during and after sections.
     * A size of exactly 3 therefore means the order has no photos.
     */
    List<UploadBean> list = new ArrayList<>();
    GroupImageAdapter adapter;
    ExtraServiceCostAdapter extraServiceCostAdapter;
    ImageAdapter imageAdapter;
    CommentAdapter commentAdapter;
    /**
     * Kept after setData so that a successful submission can send a what 100 reply back to the
     * host through the same Message.
     */
    Message activityMsg;
    /**
     * Created lazily by showDialog and set back to null after a successful submission, so the next
     * opening builds a fresh dialog.
     */
    MaterialDialog dialog;
    /**
     * Label options for the comment dialog. They are replaced in place on every label reply and
     * toggled by taps, and the checked ones are sent with the comment.
     */
    List<CommentLable> arrs = new ArrayList<>();
    /**
     * Five satisfaction texts indexed by star count minus one, so a rating of 3 selects index 2.
     */
    String[] satis = new String[]{"非常不满意", "不满意", "一般", "满意", "非常满意"};

    /**
     * Only a Message whose what is 0 is used, with objs[0] read as the detail result and objs[1]
     * as the base result. Any other data leaves both fields as they were.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data != null) {
            if (data instanceof Message) {
                activityMsg = (Message) data;
                if (activityMsg.what == 0) {
                    baseResult = (OrderBaseResult) activityMsg.objs[1];
                    detailResult = (OrderDetailResult) activityMsg
                            .objs[0];
                }
            }
        }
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
            // Failure reply from the presenter: only its text is shown.
            case -1:
                showMessage(message.str);
                break;
            case 0:
                // Clearing and refilling keeps the same list instance that the dialog's adapter
                // was built on.
                arrs.clear();
                arrs.addAll(((CommentResult) message.obj).getArrs());
                // The adapter is null until the dialog has first been built, and again after a
                // submission, so the reply then only updates the list.
                if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
                break;
            case 1:
                showMessage(message.str);
                // After a successful submission the dialog and its adapter are dropped, so
                // reopening rebuilds them with a new rating bar and new listeners. Setting what to
                // 100 and sending the kept Message tells the host the comment was stored.
                dialog.dismiss();
                dialog = null;
                arrs.clear();
                commentAdapter = null;
                activityMsg.what = 100;
                activityMsg.handleMessageToTarget();
                break;
            case 2:
                // Submit stays hidden unless no comment exists yet and the order status is 40 or
                // 50.
                btnSubmit.setVisibility(View.GONE);
                CommentContentResult result = (CommentContentResult) message.obj;
                // A comment counts as absent only when both its content and its result are empty.
                if (MethodUtil.isEmpty(result.getContent()) && MethodUtil.isEmpty(result.getComentResult())) {
                    llComment.setVisibility(View.GONE);
                    if ("40".equals(detailResult.getOrder().getOrd_status())||"50".equals(detailResult.getOrder().getOrd_status()))
                        btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    // The stored star count becomes the rating, and the bar is made read-only so
                    // the saved comment cannot be edited here.
                    rgbPing.setRating(Float.valueOf(result.getComentResult().getStarNum()));
                    rgbPing.setIsIndicator(true);
                    // Every saved label is marked "1" so the small grid shows it as selected. A
                    // separate list is used so that arrs stays free for the dialog.
                    List<CommentLable> list = new ArrayList<>();
                    for (CommentLable lable : result.getComentResult().getArrs()) {
                        lable.setIscheck("1");
                        list.add(lable);
                    }
                    recyclerViewComment.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    CommentAdapter adapter = new CommentAdapter(list, R.layout.item_comment_small);
                    recyclerViewComment.setAdapter(adapter);
                    tvComment.setText(result.getContent());
                }
                break;
            case 3:
                // Only arg1 0 is acted on, with the number in message.str. ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call.
                if (message.arg1 == 0) {
                    if (detailResult == null) return;
                    if (detailResult.getOrder() == null) return;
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
        }
    }

    /**
     * Takes no arguments, because the order data arrives later through setData.
     */
    public static Fragment40 newInstance() {
        Fragment40 fragment = new Fragment40();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has built the view through initView, so every @BindView
        // field points into that view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. The adapters and lists stay on the fragment and are
        // reattached by the next initData.
        unbinder.unbind();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment40, container, false);
    }

    /**
     * Adds price times quantity for every extra charge and then the price of every category row
     * that has a category item. For example, extras of 2 × 15 and 1 × 20 plus one category priced
     * 100 give 150, shown as "¥" followed by format4(150). The total is both displayed and
     * returned.
     */
    private BigDecimal caculate() {
        BigDecimal amount = new BigDecimal(0);
        for (BaojiaItem item : extraCost) {
            amount = amount.add(item.getPriceNum().multiply(item.getNum()));
        }
        for (CategoryItemBaojia baojia : baojias) {
            // A quote row without a category item contributes nothing instead of failing.
            if (baojia.getCategoryItem() == null) continue;
            BigDecimal bigDecimal = new BigDecimal(baojia.getCategoryItem().getPrice());
            amount = amount.add(bigDecimal);
        }
        tvAmount.setText("¥" + NumberFormatUtil.format4(amount));
        return amount;
    }

    /**
     * The dialog is built only on the first call or after a submission. Later calls just show it
     * again and refresh the label grid.
     */
    private void showDialog() {
        if (dialog == null) {
            // The adapter wraps arrs itself, the same list that label replies refill in
            // handleMessage.
            commentAdapter = new CommentAdapter(arrs);
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap flips the label between "1" and "0", and the whole grid is redrawn to
                    // show the change.
                    arrs.get(position).setIscheck(arrs.get(position).isCheck() ? "0" : "1");
                    commentAdapter.notifyDataSetChanged();
                }
            });
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment, null);
            ImageView imAvatar = layout.findViewById(R.id.im_avatar);
            TextView tvName = layout.findViewById(R.id.tv_name);
            RatingBar rgbPing = layout.findViewById(R.id.rgb_ping);
            TextView tvSatisfa = layout.findViewById(R.id.tv_satisfa);
            RecyclerView recyclerViewOptions = layout.findViewById(R.id.recyclerView_options);
            EditText etComment = layout.findViewById(R.id.et_comment);
            Button btnSubmit = layout.findViewById(R.id.btn_submit);
            recyclerViewOptions.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewOptions.setAdapter(commentAdapter);
            // The satisfaction text starts from the bar's initial rating, taken as a whole number
            // minus one.
            tvSatisfa.setText(satis[(int) rgbPing.getRating() - 1]);
            User user = detailResult.getUser();
            if (user != null) {
                tvName.setText(user.getRealname());
                mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().isCircle(true).url(CommonUtil.handleImgUrl(user.getUserpic())).imageView(imAvatar).build());
            }
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating is cut to an int, the values of the checked labels are gathered,
                    // and both go into a map that is sent as JSON. The reply comes back as what 1.
                    float starNum = rgbPing.getRating();
                    String comment = etComment.getText().toString();
                    List<String> list = new ArrayList<>();
                    for (CommentLable lable : arrs) {
                        if (lable.isCheck()) {
                            list.add(lable.getValue());
                        }
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("starNum", (int) starNum);
                    map.put("label", list);
                    mPresenter.submitComment(Message.obtain(Fragment40.this, 1), detailResult.getOrder().getId(), comment, FastJsonUtils.toJson(map), "0");
                }
            });
            rgbPing.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The cast drops any fraction, so 3.5 becomes 3. A rating below one is forced
                    // back to 1, and the early return skips the label lookup for that pass.
                    int star = (int) (rating / 1.0f);
                    if (star == 0) {
                        ratingBar.setRating(1);
                        return;
                    }
                    tvSatisfa.setText(satis[star - 1]);
                    // The label options depend on the star count, which travels in arg1, so every
                    // rating change reloads them through a what 0 reply.
                    mPresenter.getCommentLables(Message.obtain(Fragment40.this, 0, star, 0));
                }
            });
            // The dialog sits at the bottom of the screen. It is as wide as the window and as tall
            // as its content.
            dialog = DialogUtil.init(getContext()).customView(layout, false).build();
            // The dialog's window is placed at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // First label load for the starting rating, so the grid is not empty when the dialog
            // opens.
            mPresenter.getCommentLables(Message.obtain(Fragment40.this, 0, (int) rgbPing.getRating(), 0));
        }
        // Guards against showing a dialog that is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Redraws the grid in case arrs changed while the dialog was hidden.
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.im_msg, R.id.im_call, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            //拨打电话
            case R.id.im_call:
                Message message = Message.obtain(this, 3);
                // The presenter fetches the number for this order, and the answer arrives as what
                // 3 in handleMessage.
                mPresenter.requestCall(message, detailResult.getOrder().getId());
                break;
            case R.id.im_msg:
                // An order without a user has nobody to chat with.
                if (detailResult.getUser() == null) break;
                // Opens the chat screen through its ARouter path, passing the user's real name and
                // user id.
                ARouter.getInstance().build("/app/ChatActivity").withString("name", detailResult.getUser().getRealname()).withString("uid", detailResult.getUser().getUserid()).navigation();
                break;
            //评价
            case R.id.btn_submit:
                showDialog();
                break;
        }
    }


    /**
     * Does nothing until setData has supplied both results. Adapters are created once and then
     * reattached, while the lists behind them are refilled on every call.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (detailResult == null || baseResult == null) return;
        String status = detailResult.getOrder().getOrd_status();
        // The reply to this request, what 2, decides whether the comment block or the submit
        // button is shown.
        mPresenter.getComment(Message.obtain(Fragment40.this, 2, detailResult.getOrder().getId()));
        tvOrderNo.setText("订单号：" + detailResult.getOrder().getOrder_sn());
        // The head count, for example 2/5, is shown only for a group order whose group data is
        // present.
        if (baseResult.getOrder().isGroupOrder()&&baseResult.getOrder().getGroup()!=null){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(String.format("拼单人数%d/%d", baseResult.getOrder().getGroup().getIng_qty(),baseResult.getOrder().getGroup().getTotal_qty()));
        }else {
            tvType.setVisibility(View.GONE);
        }
        tvOrderStatus.setText(StatusUtil.getStatus(detailResult.getOrder().getOrd_status()));
        tvAddress.setText(detailResult.getOrder().getRemark());
        tvPlanTime.setText(String.format("上门时间%s ", detailResult.getOrder().getPlanon_time()));
        tvDesc.setText(detailResult.getOrder().getDesc());
        User user = detailResult.getUser();
        if (user != null) {
            tvName.setText(user.getRealname());
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().isCircle(true).url(CommonUtil.handleImgUrl(user.getUserpic())).imageView(imAvatar).build());
        }
        // The construction photos are laid out in a four-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerViewConstruction.setLayoutManager(gridLayoutManager);
        // The photo list is built only once, so a repeated initData does not append the same
        // sections again; a rebuilt view gets it again.
        if (adapter == null) {
            list.add(new UploadBean(true, "施工前"));
            LogUtils.debugInfo("0000" + detailResult.getOrder().getBefores().size());
            for (UploadItem item : detailResult.getOrder().getBefores()) {
                list.add(new UploadBean(item));
            }
            list.add(new UploadBean(true, "施工中"));
            for (UploadItem item : detailResult.getOrder().getDoings()) {
                list.add(new UploadBean(item));
            }
            list.add(new UploadBean(true, "施工后"));
            for (UploadItem item : detailResult.getOrder().getFinishs()) {
                list.add(new UploadBean(item));
            }
            adapter = new GroupImageAdapter(list, false);

        }
        recyclerViewConstruction.setAdapter(adapter);
        // With only the three section headers, meaning no photos, the grid is hidden unless the
        // status is "25".
        if (list.size() == 3) {
            if (!detailResult.getOrder().getOrd_status().equals("25"))
                recyclerViewConstruction.setVisibility(View.GONE);
        }
        // The work-day row is hidden for status 10 or when the work date is "0". Otherwise it
        // shows the start time and the number of days.
        if ("10".equals(status)) llWorkDay.setVisibility(View.GONE);
        if ("0".equals(detailResult.getOrder().getWork_date())) llWorkDay.setVisibility(View.GONE);
        etStart.setText(detailResult.getOrder().getStart_time());
        etDay.setText(detailResult.getOrder().getWork_date());
        LinearLayoutManager baojiaManager = new LinearLayoutManager(getContext());
        baojiaManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 27, getContext().getResources().getColor(R.color.white));
        UiUtil.configRecycleVier(getContext(), recyclerViewCategoryBaojia, baojiaManager, null, null, divider, true, true);
        UiUtil.configRecycleVier(getContext(), recyclerViewExtra, new LinearLayoutManager(getContext()), null, null, new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, getContext().getResources().getColor(R.color.line)), true, true);
        if (baoJiaAdapter == null) {
            // Orders with status 10, 21, 30, 40 or 50 use the item_category_baojia2 layout with
            // the flag set. All other statuses use the adapter's default form.
            if ("10".equals(status) || "21".equals(status) || "30".equals(status) || "40".equals(status) || "50".equals(status)) {
                baoJiaAdapter = new CategoryBaoJiaAdapter(baojias, R.layout.item_category_baojia2, true);
            } else {
                baoJiaAdapter = new CategoryBaoJiaAdapter(baojias);
            }
        }
        recyclerViewCategoryBaojia.setAdapter(baoJiaAdapter);
        if (extraServiceCostAdapter == null) {
            extraServiceCostAdapter = new ExtraServiceCostAdapter(extraCost);
        }
        recyclerViewExtra.setAdapter(extraServiceCostAdapter);
        // Both lists are bound to their adapters, so they are refilled after the adapters exist and
        // each change is followed by a notify.
        extraCost.clear();
        extraCost.addAll(detailResult.getOrder().getExtra());
        extraServiceCostAdapter.notifyDataSetChanged();
        baojias.clear();
        for (CategoryItem item : detailResult.getOrder().getCategory()) {
            baojias.add(new CategoryItemBaojia(item));
        }
        baoJiaAdapter.notifyDataSetChanged();
        recyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Built once from the order's image list and redrawn on every call.
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(detailResult.getOrder().getImArr());
        }
        recyclerViewImg.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // The total is computed last, after extraCost and baojias have both been refilled.
        caculate();
    }

    /**
     * Must return a non-null object
     */
    @Override
    @Nullable
    public Fragment40Presenter obtainPresenter() {
        // The image loader is taken from the same app component here, so avatar loading depends on
        // this method having run.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = appComponent.imageLoader();
        return new Fragment40Presenter(appComponent, new RxPermissions(this));
    }

    /**
     * Nothing is shown while presenter requests are running.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Nothing to hide, since showLoading displays nothing.
     */
    @Override
    public void hideLoading() {

    }
}
