/*
 * Mutable bean for one repair category: every field is a String with a plain getter and setter,
 * and nothing here checks that price is numeric or that detail parses.
 */
package com.lormevan.repair.mvp.model.entity;

/**
 * A repair category of an order. price is numeric text; detail is the JSON text of its BaojiaItem list.
 */
public class CategoryItem extends BaseEntity {
    String catid;
    String catname;
    String icon;
    String goods_id;
    String title;
    String price;
    String detail;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    /**
     * This is text, not a number; pass it through MethodUtil.isNumber before building a BigDecimal
     * from it.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the raw text and leaves turning it into BaojiaItem objects to the caller, so null or
     * malformed text comes back unchanged.
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
