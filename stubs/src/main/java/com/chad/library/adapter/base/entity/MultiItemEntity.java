// Stand-in for the unserved BRVAH 2.x adapter API: an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
