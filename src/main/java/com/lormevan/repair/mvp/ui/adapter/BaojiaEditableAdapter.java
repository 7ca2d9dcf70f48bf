/*
 * Binds editable quote lines with two row layouts chosen by item type. Type 0 lets the user edit
 * both the unit price and the quantity. Type 1 shows the price as fixed text, so only the quantity
 * is editable. Each edit box is filled through setEdit, which swaps the box's watcher so a reused
 * row carries just one. The watchers pass the changed text and the row's current layout position
 * to the single registered OnItemEditTextChangedListener. The delete icon is registered as a child
 * click, so it reaches the library's item-child click listener.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;

import java.util.List;

import me.jessyan.art.utils.LogUtils;

/**
 * 存在两种类型的原价和可修改价格
 */
public class BaojiaEditableAdapter extends BaseMultiItemQuickAdapter<BaojiaItem, BaseViewHolder> {

    /**
     * Optional; while it is unset, the watchers drop edits.
     */
    private OnItemEditTextChangedListener mListener;

    public BaojiaEditableAdapter(@Nullable List<BaojiaItem> data) {
        super(data);
        addItemType(0, R.layout.item_baojia_wxx_editable1);
        addItemType(1, R.layout.item_baojia_wxx_editable);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaojiaItem item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_unit, item.getUnit());

        // The values 0 and 1 match the addItemType registrations in the constructor.
        final int type = helper.getItemViewType();

        helper.addOnClickListener(R.id.im_del);
        String unit2 = "";
        // Takes the part after the first slash as the secondary unit. A unit "a/b" gives "b"; a
        // unit without "/" leaves it empty.
        if (!MethodUtil.isEmpty(item.getUnit())) {
            String[] strings = item.getUnit().split("/");
            if (strings.length > 1) {
                unit2 = strings[1];
            }
        }
        helper.setText(R.id.tv_unit_2, unit2);
        helper.setText(R.id.et_num, NumberFormatUtil.format4(item.getNum()));
        if (type == 0) {
            setEdit(helper.getView(R.id.et_price), NumberFormatUtil.format4(item.getPriceNum()), helper.getLayoutPosition(), new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getLayoutPosition is read when the text changes, not at bind time, so the
                    // reported index follows the row if it has moved.
                    LogUtils.debugInfo("=====================>" + editable.toString() + "/" + helper.getLayoutPosition());
                    if (mListener != null) {
                        mListener.onPriceChange(editable, helper.getLayoutPosition());
                    }
                }
            });
        } else if (type == 1) {
            helper.setText(R.id.tv_price, item.getPrice());
        }

        setEdit(helper.getView(R.id.et_num), NumberFormatUtil.format4(item.getNum()), helper.getLayoutPosition(), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mListener != null) {
                    mListener.onNumChange(editable, helper.getLayoutPosition());
                }
            }
        });

    }

    /**
     * Order matters here. First the previous watcher, kept in the tag, is removed. Then the text
     * is set while no watcher is attached, so filling the box reports no change. Finally the new
     * watcher is added and stored in the tag for the next rebind. Without the removal, every bind
     * would add one more watcher to a recycled EditText, and each keystroke would fire all of
     * them.
     */
    private void setEdit(EditText editText, String content, int position, TextWatcher watcher) {
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(content);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setListener(OnItemEditTextChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The receiver is handed the live Editable and the layout position the row has at the time of
     * the change.
     */
    public interface OnItemEditTextChangedListener {
        void onPriceChange(Editable price, int position);

        void onNumChange(Editable num, int position);
    }
}
