/*
 * Holds two lists of BaojiaItem, price_list and fujia_price_list, as the data part of the
 * BaseResponse that ExtraCostPresenter receives and hands to the view in msg.obj.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaojiaItem;

import java.util.ArrayList;
import java.util.List;

public class BaojiaResult {

    /**
     * Both lists start empty, so each getter returns a non-null list until its setter is given
     * null.
     */
    List<BaojiaItem> price_list = new ArrayList<>();
    List<BaojiaItem> fujia_price_list = new ArrayList<>();

    public List<BaojiaItem> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<BaojiaItem> price_list) {
        this.price_list = price_list;
    }

    public List<BaojiaItem> getFujia_price_list() {
        return fujia_price_list;
    }

    public void setFujia_price_list(List<BaojiaItem> fujia_price_list) {
        this.fujia_price_list = fujia_price_list;
    }
}
