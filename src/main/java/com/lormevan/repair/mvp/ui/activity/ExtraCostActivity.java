/*
 * Lets the user set quantities for extra service charges on an order and returns the chosen items
 * with their total to the caller. The shared list starts with any items passed in the "extra"
 * intent extra. It then receives the order's charges from the presenter, which handleMessage
 * appends and deduplicates. Each edit in the adapter writes a quantity back into the list and
 * reruns caculate, which keeps the sum label current. Tapping submit returns the items with a
 * positive quantity and the grand total as the activity result.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.ListUtil;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;
import com.lormevan.repair.mvp.presenter.ExtraCostPresenter;
import com.lormevan.repair.mvp.ui.adapter.ExtraBaojiaAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/ExtraCostActivity")
public class ExtraCostActivity extends BaseActivity<ExtraCostPresenter> implements IView {
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter and the activity share this one list object, so it is changed in place and never
     * reassigned; notifyDataSetChanged then shows the new contents.
     */
    ExtraBaojiaAdapter adapter = null;
    List<BaojiaItem> list = new ArrayList<>();

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        setTitle("附加服务费");
        UiUtil.configRecycleVier(this, recyclerView, null, null, false, false);
        // Guards against building and attaching a second adapter if initData runs again.
        if (adapter == null) {
            adapter = new ExtraBaojiaAdapter(list);
            adapter.setListener(new ExtraBaojiaAdapter.OnItemEditTextChangedListener() {
                @Override
                public void onEditTextAfterTextChanged(Editable editable, int position) {
                    LogUtils.debugInfo(editable.toString());
                    // Text that MethodUtil.isNumber rejects is stored as zero, so a cleared or
                    // partial entry still leaves the item with a quantity that caculate can
                    // multiply.
                    if (MethodUtil.isNumber(editable.toString())) {
                        list.get(position).setNum(new BigDecimal(editable.toString()));
                    } else {
                        list.get(position).setNum(new BigDecimal(0));
                    }
                    caculate();
                    LogUtils.debugInfo(NumberFormatUtil.format4(list.get(position).getNum()));
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(R.layout.public_empty_view);
        }
        // Items passed in by the caller go into the list before the server request is sent, and
        // the merge in handleMessage appends the server's items after them.
        List<BaojiaItem> extra = (List<BaojiaItem>) getIntent().getSerializableExtra("extra");
        if (!MethodUtil.isEmpty(extra)) {
            list.addAll(extra);
        }
        // Requests the order's charges with what 0 and the order id in str; handleMessage case 0
        // expects a BaojiaResult in obj.
        Message message = Message.obtain(this, 0);
        message.str = getIntent().getStringExtra("orderid");
        mPresenter.getData(message);
    }

    /**
     * Sums price times quantity over every item and shows the result in the sum label. For
     * example, an item priced 50 with quantity 2 and one priced 30 with quantity 0 give a total of
     * 100. Every item needs a non-null price and quantity here.
     */
    private BigDecimal caculate() {
        BigDecimal total = new BigDecimal(0);
        for (BaojiaItem b : list) {
            total = total.add(b.getPriceNum().multiply(b.getNum()));
        }
        tvSum.setText("¥" + NumberFormatUtil.format4(total));
        return total;
    }

    @Nullable
    @Override
    public ExtraCostPresenter obtainPresenter() {
        return new ExtraCostPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
            case 0:
                if (message.obj != null) {
                    BaojiaResult result = (BaojiaResult) message.obj;
                    if (result != null) {
                        // The items are appended, and a copy goes through removeDuplicate so that
                        // items already present do not show twice. The list is then refilled in
                        // place so the adapter's reference stays valid.
                        list.addAll(result.getFujia_price_list());
                        ArrayList<BaojiaItem> newList = new ArrayList<>(list);
                        List<BaojiaItem> distinct = ListUtil.getInstance().removeDuplicate(newList);
                        list.clear();
                        list.addAll(distinct);
                        adapter.notifyDataSetChanged();
                    }
                    // Reruns after any non-null reply so that the sum label matches the merged
                    // list.
                    caculate();
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_extra_cost;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        List<BaojiaItem> data = new ArrayList<>();
        for (BaojiaItem b : list) {
            // compareTo returns 1 only for a quantity above zero, so items left at zero are not
            // returned; they add nothing to the total either.
            if (b.getNum().compareTo(new BigDecimal(0)) == 1) {
                data.add(b);
            }
        }
        Intent intent = new Intent();
        // The result carries the selected items under "baojia" and the BigDecimal total under
        // "total", which is recomputed here over the whole list.
        intent.putExtra("baojia", (Serializable) data);
        intent.putExtra("total", caculate());
        setResult(RESULT_OK, intent);
        finish();
    }
}
