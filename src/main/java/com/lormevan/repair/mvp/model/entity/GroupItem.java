/*
 * Holds a group's member orders with two counters, total_qty and ing_qty, set from outside; the
 * list starts empty, so getUserPicList is non-null unless replaced with null.
 */
package com.lormevan.repair.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class GroupItem extends BaseEntity {
    List<UserOrder> userPicList = new ArrayList<>();

    int total_qty;
    int ing_qty;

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
