/*
 * Holds one order as text fields plus lists of categories, extra price lines and photos. Every
 * list starts empty and its getter returns the live list, so callers edit the order in place.
 * getImArr is the only derived value.
 */
package com.lormevan.repair.mvp.model.entity;

import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The order part of service/orderDetailUserCatid. As in OrderItem, images is JSON text ([{url}]);
 * location is "lng,lat"; befores/doings/finishs are the photos of the finished work.
 */
public class OrderDetail extends BaseEntity {
    String id;
    String order_sn;
    String ord_status;
    String planon_time;
    String desc;
    String remark;
    String address;
    String location;
    String start_time;
    String work_date;
    /**
     * JSON text; read it through getImArr rather than parsing it again.
     */
    String images;
    List<CategoryItem> category = new ArrayList<>();
    /**
     * Price lines added beyond the categories; BaojiaItem equality by goods_id applies to lookups
     * in this list.
     */
    List<BaojiaItem> extra = new ArrayList<>();
    List<UploadItem> befores = new ArrayList<>();
    List<UploadItem> doings = new ArrayList<>();
    List<UploadItem> finishs = new ArrayList<>();

    /**
     * Parses images on each call; empty text or a parse error gives an empty list.
     */
    public List<ImageItem> getImArr() {
        // Starts empty, so a blank images value or a failed parse returns an empty list.
        List<ImageItem> list = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(images)) {
                // Builds a fresh list on each call, so changes to the result do not reach images;
                // keep the result when looping over it.
                list = FastJsonUtils.getBeanList(images, ImageItem.class);
            }
        } catch (Exception e) {
            // A parse failure is only printed, and the list is still empty because the assignment
            // never happened.
            e.printStackTrace();
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrd_status() {
        return ord_status;
    }

    public String getPlanon_time() {
        return planon_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getWork_date() {
        return work_date;
    }

    public String getImages() {
        return images;
    }

    public List<CategoryItem> getCategory() {
        return category;
    }

    public List<BaojiaItem> getExtra() {
        return extra;
    }

    public List<UploadItem> getBefores() {
        return befores;
    }

    public List<UploadItem> getDoings() {
        return doings;
    }

    public List<UploadItem> getFinishs() {
        return finishs;
    }
}
