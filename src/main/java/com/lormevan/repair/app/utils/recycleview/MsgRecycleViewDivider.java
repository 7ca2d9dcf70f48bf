package com.lormevan.repair.app.utils.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The same divider, but orientation names the list: a VERTICAL list gets a line under each item,
 * a HORIZONTAL list a line to the right of each item.
 */
public class MsgRecycleViewDivider extends RecycleViewDivider {

    public MsgRecycleViewDivider(Context context, int orientation, int dividerHeight, int color) {
        super(context, orientation == LinearLayoutManager.VERTICAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, dividerHeight, color);
    }
}
