/*
 * Group-order details attached to OrderItem, holding two quantity counters and the UserOrder
 * entries of the group.
 */
package com.lormevan.repair.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupItem extends BaseEntity {

    /**
     * Both counters are primitive ints, so they read 0 until they are set.
     */
    int total_qty;
    int ing_qty;
    /**
     * Starts empty, so the getter returns an empty list, not null, until setUserPicList is called.
     */
    List<UserOrder> userPicList = new ArrayList<>();

    public int getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }

    public int getIng_qty() {
        return ing_qty;
    }

    public void setIng_qty(int ing_qty) {
        this.ing_qty = ing_qty;
    }

    public List<UserOrder> getUserPicList() {
        return userPicList;
    }

    public void setUserPicList(List<UserOrder> userPicList) {
        this.userPicList = userPicList;
    }
}
