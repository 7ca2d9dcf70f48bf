/*
 * Carries one price line with its quantity. getItemType picks the row layout from an explicit
 * override, or else from the parsed price. equals and hashCode both look only at goods_id, so list
 * lookups and hash sets treat lines with the same goods_id as one.
 */
package com.lormevan.repair.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormevan.repair.app.utils.MethodUtil;

import java.math.BigDecimal;

/**
 * A price line (goods_price). Two lines are equal when their goods_id is equal. Item type 0 has an
 * editable price, type 1 a fixed one; unset, it follows the price (0 gives type 0).
 */
public class BaojiaItem extends BaseEntity implements MultiItemEntity {
    String goods_id;
    String title;
    String name;
    String unit;
    String p1;
    String price;
    /**
     * Quantity starts at zero rather than null.
     */
    BigDecimal num = new BigDecimal(0);
    /**
     * -1 means no override; any value of 0 or more set here is returned by getItemType as it is.
     */
    int layoutType = -1;

    public BigDecimal getPriceNum() {
        // Text that MethodUtil.isNumber rejects, such as null, "" or "1e3", counts as 0 instead of
        // throwing.
        return MethodUtil.isNumber(price) ? new BigDecimal(price) : new BigDecimal(0);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemType() {
        if (layoutType >= 0) {
            return layoutType;
        }
        // signum ignores scale, so "0.00" gives type 0 and "25" gives type 1.
        return getPriceNum().signum() == 0 ? 0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaojiaItem)) return false;
        String other = ((BaojiaItem) o).goods_id;
        return goods_id == null ? other == null : goods_id.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null goods_id hashes to 0.
        return goods_id == null ? 0 : goods_id.hashCode();
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
