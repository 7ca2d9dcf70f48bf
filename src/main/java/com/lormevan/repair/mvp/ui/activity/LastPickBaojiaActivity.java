/*
 * Lets the user edit the quote rows for one category of an order and returns them with their
 * total. initData reads the "detail", "orderid" and "cat" intent extras and finishes at once if
 * there is no category. Rows in list are edited through BaojiaEditableAdapter, and each edit or
 * deletion calls caculate, which updates the total shown on screen. btn_add asks the presenter for
 * price options; handleMessage case 0 stores them in arrs and opens a bottom dialog, and the
 * picked option is appended to list. btn_submit puts the rows and the total into the intent and
 * returns RESULT_OK.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.DialogUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.app.utils.recycleview.RecycleViewDivider;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;
import com.lormevan.repair.mvp.presenter.LastPickBaojiaPresenter;
import com.lormevan.repair.mvp.ui.adapter.BaojiaAdapter;
import com.lormevan.repair.mvp.ui.adapter.BaojiaEditableAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.Preconditions;

public class LastPickBaojiaActivity extends BaseActivity<LastPickBaojiaPresenter> implements IView {
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.im_item)
    ImageView imItem;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Required category of the quote; a null value ends the activity in initData.
     */
    CategoryItem item = null;
    String orderId = null;
    BaojiaEditableAdapter adapter = null;
    /**
     * Rows shown in the editable list and returned on submit; the adapter, the delete handler and
     * the price dialog all change this same list.
     */
    List<BaojiaItem> list = new ArrayList<>();
    /**
     * Set in obtainPresenter; initData uses it, so the presenter must be obtained before initData
     * runs.
     */
    ImageLoader imageLoader = null;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("报价单");
        // The extra is read as a raw List, and its elements are treated as BaojiaItem rows from
        // here on.
        List old = (List) getIntent().getSerializableExtra("detail");
        if (!MethodUtil.isEmpty(old)) {
            list.addAll(old);
        }
        orderId = getIntent().getStringExtra("orderid");
        item = (CategoryItem) getIntent().getSerializableExtra("cat");
        // Returning right after finish stops the rest of the setup, which needs item, from
        // running.
        if (item == null) {
            finish();
            return;
        }
        imageLoader.loadImage(this, ImageConfigImpl.builder().isCircle(true).url(CommonUtil.handleImgUrl(item.getIcon())).imageView(imItem).build());
        tvItem.setText(item.getCatname());
        UiUtil.configRecycleVier(this, recyclerView, null, null, false, false);
        // The adapter and its listeners are created only once, even if initData runs again.
        if (adapter == null) {
            adapter = new BaojiaEditableAdapter(list);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.im_del:
                            // Removes the row, then refreshes the whole list and recomputes the
                            // total so the sum matches the remaining rows.
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                            caculate();
                            break;
                    }
                }
            });
            adapter.setListener(new BaojiaEditableAdapter.OnItemEditTextChangedListener() {
                @Override
                public void onNumChange(Editable editable, int position) {
                    // Text that MethodUtil.isNumber rejects, such as an empty field, counts as
                    // quantity 0, so the total can always be computed.
                    if (MethodUtil.isNumber(editable.toString()))
                        list.get(position).setNum(new BigDecimal(editable.toString()));
                    else
                        list.get(position).setNum(new BigDecimal(0));
                    caculate();
                    LogUtils.debugInfo("=====================>onNumChange list size :" + list.size());
                }

                @Override
                public void onPriceChange(Editable editable, int position) {
                    // Price is stored as text; text that isNumber rejects is stored as "0".
                    if (MethodUtil.isNumber(editable.toString()))
                        list.get(position).setPrice(editable.toString());
                    else list.get(position).setPrice("0");
                    caculate();
                    LogUtils.debugInfo("=====================>onPriceChange list size :" + list.size());
                }
            });
            recyclerView.setAdapter(adapter);
            // Binds the adapter to this RecyclerView, which setEmptyView needs to inflate the
            // empty layout by its id.
            adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(R.layout.public_empty_view);
        }
        // Shows the total of any rows passed in through "detail".
        caculate();
    }

    /**
     * Adds priceNum × num for every row and shows the sum. Example: rows (12.5 × 2) and (0 × 3)
     * give 25 + 0 = 25, shown as "¥" plus format4(25). The same value is returned for the "total"
     * extra.
     */
    private BigDecimal caculate() {
        BigDecimal big = new BigDecimal(0);
        for (BaojiaItem item : list) {
            if (item.getPriceNum().compareTo(new BigDecimal(0)) > 0) {
                big = big.add(item.getPriceNum().multiply(item.getNum()));
            } else
                big = big.add(item.getPriceNum().multiply(item.getNum()));
        }
        tvSum.setText("¥" + NumberFormatUtil.format4(big));
        return big;
    }

    @Nullable
    @Override
    public LastPickBaojiaPresenter obtainPresenter() {
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(this);
        imageLoader = appComponent.imageLoader();
        return new LastPickBaojiaPresenter(appComponent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_last_pick_baojia;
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
        ArtUtils.makeText(this, message);
    }

    MaterialDialog dialog;

    /**
     * The dialog and its adapter are built on the first call only; later calls reuse them, show
     * the dialog and refresh the options.
     */
    private void showDialog() {
        if (dialog == null) {
            baojiaAdapter = new BaojiaAdapter(arrs);
            baojiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Selected row in the options list; tapping the same row again changes nothing.
                private int mCurrentPosition = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mCurrentPosition == position) {
                        return;
                    }
                    mCurrentPosition = position;
                    baojiaAdapter.setItemChecked(position);
                }
            });
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_baojia, null);
            RecyclerView recyclerView = v.findViewById(R.id.recyclerView_options);
            Button btn = v.findViewById(R.id.btn_submit);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white));
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(recycleViewDivider);
            recyclerView.setAdapter(baojiaAdapter);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog first, so it also closes when nothing is selected or the
                    // choice is rejected.
                    dialog.dismiss();
                    BaojiaItem baojiaItem = baojiaAdapter.getItemSelected();
                    if (baojiaItem == null) return;
                    for (BaojiaItem item : list) {
                        // A goods_id already in list is rejected with a message, so each product
                        // appears only once.
                        if (item.getGoods_id().equals(baojiaItem.getGoods_id())) {
                            showMessage("请勿重复选择");
                            return;
                        }
                    }
                    // A new row starts with quantity 1. Layout type 0 is used when the price
                    // compares equal to zero, so "0.00" counts as zero too; any other price uses
                    // type 1. A price string that is not a valid decimal makes the BigDecimal
                    // constructor throw.
                    baojiaItem.setNum(new BigDecimal(1));
                    BigDecimal price = new BigDecimal(baojiaItem.getPrice());
                    int type = 1;
                    if (new BigDecimal(0).compareTo(price) == 0)
                        type = 0;
                    baojiaItem.setLayoutType(type);
                    list.add(baojiaItem);
                    adapter.notifyDataSetChanged();
                    caculate();
                }
            });
            dialog = DialogUtil.init(this).customView(v, false).build();
            // Places the dialog at the bottom of the screen; its size is then taken from the
            // default display.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = display.getWidth();    //宽度为屏幕全部
            p.height = (int) (display.getHeight() * 0.5);   //高度为屏幕一半
            dialog.getWindow().setAttributes(p);     //设置生效
        }
        if (!dialog.isShowing())
            dialog.show();
        // Refreshes the options every time, because arrs may have been refilled since the last
        // call.
        baojiaAdapter.notifyDataSetChanged();
    }

    /**
     * Price options from the latest presenter response; cleared and refilled on each one.
     */
    List<BaojiaItem> arrs = new ArrayList<>();
    BaojiaAdapter baojiaAdapter;

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Case 0 expects a BaojiaResult in obj. Its price_list replaces the previous
                // options before the dialog opens.
                BaojiaResult result = (BaojiaResult) message.obj;
                arrs.clear();
                arrs.addAll(result.getPrice_list());
                showDialog();
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // what = 0 matches handleMessage case 0, and str carries the category id for the
                // request.
                Message message = Message.obtain(this, 0);
                message.str = item.getCatid();
                mPresenter.getData(message, orderId);
                break;
            case R.id.btn_submit:
                // Reuses the launching intent, so the caller also gets back the extras it sent,
                // along with "total" and "list".
                Intent intent = getIntent();
                intent.putExtra("total", caculate());
                intent.putExtra("list", (Serializable) list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
