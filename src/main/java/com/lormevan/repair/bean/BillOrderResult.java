/*
 * Holds the bill-order payload returned by the orderAccount request. Most values are kept as raw
 * strings, and images and cate_json hold JSON arrays. getCategory and getImArr parse those strings
 * on every call, so each call builds a new list and edits to a returned list are not kept.
 */
package com.lormevan.repair.bean;

import com.lormevan.repair.utils.FastJsonUtils;
import com.lormevan.repair.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

public class BillOrderResult extends BaseEntity {

    private String orderid;
    private String order_sn;
    private String desc;
    private String images;
    private String deposit;
    private String deposit_playtime;
    /**
     * A boxed Double, so it can be null when the value is absent, unlike the string fields.
     */
    private Double commission;
    private String commission_playtime;
    /**
     * A JSON array string that getCategory parses into CategoryItem objects.
     */
    private String cate_json;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_playtime() {
        return deposit_playtime;
    }

    public void setDeposit_playtime(String deposit_playtime) {
        this.deposit_playtime = deposit_playtime;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public String getCommission_playtime() {
        return commission_playtime;
    }

    public void setCommission_playtime(String commission_playtime) {
        this.commission_playtime = commission_playtime;
    }

    public String getCate_json() {
        return cate_json;
    }

    public void setCate_json(String cate_json) {
        this.cate_json = cate_json;
    }

    /**
     * Returns an empty list when cate_json is empty; otherwise it returns whatever getBeanList
     * yields for CategoryItem. Parse exceptions are printed and swallowed, so malformed JSON also
     * gives the empty list instead of throwing.
     */
    public List<CategoryItem> getCategory() {
        List<CategoryItem> list = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(cate_json)) {
                list = FastJsonUtils.getBeanList(cate_json, CategoryItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Follows the same rule as getCategory, applied to the images string with ImageItem. For
     * example, an empty images value, or one that fails to parse, yields an empty list.
     */
    public List<ImageItem> getImArr() {
        List<ImageItem> imageItems = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(images)) {
                imageItems = FastJsonUtils.getBeanList(images, ImageItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageItems;
    }


}
