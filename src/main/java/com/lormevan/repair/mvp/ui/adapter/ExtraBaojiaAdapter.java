/*
 * Lists extra quote items in which only the quantity is editable. Each row shows the title, unit,
 * secondary unit and price. The quantity box reports edits through one listener, together with the
 * row's layout position at the moment of the change.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.NumberFormatUtil;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;

import java.util.List;

public class ExtraBaojiaAdapter extends BaseQuickAdapter<BaojiaItem, BaseViewHolder> {

    public ExtraBaojiaAdapter(@Nullable List<BaojiaItem> data) {
        super(R.layout.item_baojia_extra, data);
    }

    /**
     * The single receiver for quantity edits from all rows.
     */
    private OnItemEditTextChangedListener mListener;

    public void setListener(OnItemEditTextChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnItemEditTextChangedListener {
        void onEditTextAfterTextChanged(Editable editable, int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BaojiaItem item) {
        String unit2 = "";
        // A unit "a/b" gives the secondary unit "b". With no slash, unit2 stays empty and the view
        // shows "元" instead.
        if (!MethodUtil.isEmpty(item.getUnit())) {
            String[] strings = item.getUnit().split("/");
            if (strings.length > 1) {
                unit2 = strings[1];
            }
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_unit, item.getUnit())
                .setText(R.id.tv_unit_2, MethodUtil.isEmpty(unit2) ? "元" : unit2)
                .setText(R.id.tv_price, "¥" + item.getPrice());

        EditText editText = helper.getView(R.id.et_num);
        // A recycled row keeps its EditText: the watcher of its last bind, kept in the tag, is
        // removed before setText, and the new one is added after it.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set while no watcher is attached, so filling the box does not report an
        // edit.
        editText.setText(NumberFormatUtil.format4(item.getNum()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read at edit time, so it follows the row even if the row moved
                // after binding.
                mListener.onEditTextAfterTextChanged(editable, helper.getLayoutPosition());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
