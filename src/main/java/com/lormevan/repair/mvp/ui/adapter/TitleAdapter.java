/*
 * Renders a two-level expandable list: FirstTitle group rows that open and close their SecondTitle
 * children, and child rows that report taps. Each row's click handler is set in convert on every
 * bind and reads the holder's adapter position at tap time, so it follows moves caused by
 * expanding and collapsing. With isOnlyExpandOne set, opening a group first collapses every open
 * group. An optional clickListener gets null for group taps and the SecondTitle for child taps.
 */
package com.lormevan.repair.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.FirstTitle;
import com.lormevan.repair.mvp.model.entity.SecondTitle;

import java.util.List;

public class TitleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Off by default, so several groups can be open at once.
     */
    private boolean isOnlyExpandOne = false;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    clickListener clickListener;

    public void setClickListener(TitleAdapter.clickListener clickListener) {
        this.clickListener = clickListener;
    }


    public TitleAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type must be registered with its layout here, because convert switches on the
        // same constants.
        addItemType(TYPE_LEVEL_0, R.layout.item_first_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_second_title);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FirstTitle aboutTitle = (FirstTitle) item;
                // The arrow points up when the group is open; the divider is hidden then and shown
                // when the group is closed.
                helper.setImageResource(R.id.item_about_title_iv, aboutTitle.isExpanded() ?
                        R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                helper.setText(R.id.item_about_title_content, aboutTitle.getTitle());
                helper.setGone(R.id.line, aboutTitle.isExpanded() ? false : true);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取点击位置
                        int pos = helper.getAdapterPosition();

                        if (null != clickListener) {
                            // Group taps notify the listener with null before the expand or
                            // collapse happens.
                            clickListener.onClick(null);
                        }


                        if (aboutTitle.isExpanded()) {//点击项为展开状态
                            //则关闭点击项
                            collapse(pos);
                        } else {
                            //如果开启了手风琴效果
                            if (isOnlyExpandOne) {
                                //将每个展开的组都关闭
                                //获取数据
                                IExpandable<?> expandable = (IExpandable<?>) getData().get(pos);
                                // Collapsing an earlier group removes its children from the data,
                                // which shifts the rows after it.
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    IExpandable<?> iExpandable = (IExpandable<?>) getData().get(i);
                                    if (iExpandable.isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                //则展开点击项
                                int newPos = getData().indexOf(expandable) + getHeaderLayoutCount();
                                expand(newPos);

                                //未开启手风琴效果，点击项为关闭状态，则展开点击项
                            } else {
                                expand(pos);
                            }
                        }

                    }
                });

                break;
            case TYPE_LEVEL_1:
                final SecondTitle secondTitle = (SecondTitle) item;
                helper.setText(R.id.item_about_title_content, secondTitle.getTitle());
                // The last child of a group gets the rounded bottom background; other children get
                // the plain gray one.
                if (secondTitle.isLast()) {
                    helper.itemView.setBackgroundResource(R.drawable.bottom_radius);
                } else {
                    helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.app_bg_gray));
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (null != clickListener) {
                            clickListener.onClick(secondTitle);
                        }
                    }
                });
                break;
        }
    }


    /**
     * 只允许展开一个Item
     */

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    public interface clickListener {
        void onClick(SecondTitle secondTitle);
    }
}
