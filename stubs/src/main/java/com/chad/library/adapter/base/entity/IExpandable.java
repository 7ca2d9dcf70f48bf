// Stand-in for the unserved BRVAH 2.x adapter API: an item whose sub items the adapter can show or hide.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
