/*
 * Shows the details of one order, identified by an "id" string taken from the launching intent.
 * initEventAndData sets up the status bar and a four-column image grid, shows a progress dialog
 * and asks the presenter for the data. The presenter answers through either Succeso or
 * showNetworkError, and both close the dialog. Succeso stores the result, which the copy button
 * then uses to put the order number on the clipboard. It also fills the image grid, the money and
 * date texts, and up to three category slots.
 */
package com.lormevan.repair.details.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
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

import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseActivity;
import com.lormevan.repair.bean.BillOrderResult;
import com.lormevan.repair.bean.CategoryItem;
import com.lormevan.repair.bean.ImageItem;
import com.lormevan.repair.details.presenter.OrderDetailPresenter;
import com.lormevan.repair.details.presenter.contract.OrderDetailContract;
import com.lormevan.repair.user.adapter.ImagVHolder;
import com.lormevan.repair.utils.GlideImageLoadUtils;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.widget.easyadapter.adapter.BaseViewHolder;
import com.lormevan.repair.widget.easyadapter.adapter.RecyclerArrayAdapter;

import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View{

    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    //质保金
    @BindView(R.id.tv_zbj)
    TextView tv_zbj;
    //佣金
    @BindView(R.id.tv_yj)
    TextView tv_yj;
    //质保金时间
    @BindView(R.id.tv_zbj_time)
    TextView tv_zbj_time;
    //佣金时间
    @BindView(R.id.tv_yj_time)
    TextView tv_yj_time;
    //订单号
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_item3)
    LinearLayout ll_item3;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.ll_item1)
    LinearLayout ll_item1;
    @BindView(R.id.ll_item2)
    LinearLayout ll_item2;
    @BindView(R.id.im_item3)
    ImageView im_item3;
    @BindView(R.id.im_item2)
    ImageView im_item2;
    @BindView(R.id.im_item1)
    ImageView im_item1;
    /**
     * Adapter for the image grid. It stays empty until Succeso appends the order's images.
     */
    private RecyclerArrayAdapter<ImageItem> mAdapter;
    /**
     * Order id read from the intent extra "id". It is null when the extra is absent, and is passed
     * unchanged to the presenter.
     */
    private String id;
    /**
     * Stays null until Succeso runs. onClicks checks it so that copying before the data arrives
     * does nothing.
     */
    private BillOrderResult bean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The status bar is tinted, and the title bar is shifted by StatusBarUtil.offsetView so it
        // is not hidden under the status bar.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this,Color.parseColor("#175CA9"),0);
        StatusBarUtil.offsetView(this, rlTitle);
        id = getIntent().getStringExtra("id");
        // Lays out the images four per row, so eight images fill two rows.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext,4));
        // Every image cell is built by ImagVHolder. The adapter never looks at viewType.
        mAdapter = new RecyclerArrayAdapter<ImageItem>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImagVHolder(parent);
            }
        };
        recyclerViewImg.setAdapter(mAdapter);
        // The dialog is shown before the request so that it covers the wait. Each presenter
        // callback is expected to dismiss it.
        showProgressDialog();
        mPresenter.getData(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Both bound ids are handled here. The click wiring comes from the view binding class.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                if (bean != null) {
                    // The order number is copied under the clip label "text", and a toast confirms
                    // the copy.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text", bean.getOrder_sn()));
                    ToastUtil.show("复制成功！");
                }
                break;
        }
    }

    @Override
    public void showNetworkError(int code, String msg) {
        dismissProgressDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void Succeso(BillOrderResult items) {
        bean = items;
        dismissProgressDialog();
        // addAll appends to whatever the adapter already holds rather than replacing it.
        mAdapter.addAll(items.getImArr());
        tv_order_sn.setText("订单号："+items.getOrder_sn());
        tv_yj.setText("佣金："+"￥"+items.getCommission());
        tv_zbj.setText("质保金："+"￥"+items.getDeposit());
        tv_zbj_time.setText(items.getDeposit_playtime()+" 可提现");
        tv_yj_time.setText(items.getCommission_playtime()+" 可提现");
        tv_desc.setText(items.getDesc());
        // An empty or null list leaves the three category slots in whatever state the layout gives
        // them.
        List<CategoryItem> category = items.getCategory();
        if(!MethodUtil.isEmpty(category)){
            for (int i=0;i<category.size();i++){
                CategoryItem item = category.get(i);
                // The list index picks the slot. Index 0 fills slot 1, index 1 fills slot 2 and
                // index 2 fills slot 3, and each icon URL is the fixed prefix plus getIcon().
                // Entries from index 3 on are ignored, so a list of five shows only three. A list
                // of two reveals slots 1 and 2 and leaves slot 3 untouched.
                switch (i){
                    case 0:
                        ll_item1.setVisibility(View.VISIBLE);
                        tv_item1.setText(item.getCatname());
                        GlideImageLoadUtils.displayImageNo(mContext,"https://cdn.example/"+item.getIcon(),im_item1);
                        break;
                    case 1:
                        ll_item2.setVisibility(View.VISIBLE);
                        tv_item2.setText(item.getCatname());
                        GlideImageLoadUtils.displayImageNo(mContext,"https://cdn.example/"+item.getIcon(),im_item2);
                        break;
                    case 2:
                        GlideImageLoadUtils.displayImageNo(mContext,"https://cdn.example/"+item.getIcon(),im_item3);
                        tv_item3.setText(item.getCatname());
                        ll_item3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
