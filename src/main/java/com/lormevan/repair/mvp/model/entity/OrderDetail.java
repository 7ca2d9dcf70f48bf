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
    String images;
    List<CategoryItem> category = new ArrayList<>();
    List<BaojiaItem> extra = new ArrayList<>();
    List<UploadItem> befores = new ArrayList<>();
    List<UploadItem> doings = new ArrayList<>();
    List<UploadItem> finishs = new ArrayList<>();

    /**
     * Parses images on each call; empty text or a parse error gives an empty list.
     */
    public List<ImageItem> getImArr() {
        List<ImageItem> list = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(images)) {
                list = FastJsonUtils.getBeanList(images, ImageItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrd_status() {
        return ord_status;
    }

    public void setOrd_status(String ord_status) {
        this.ord_status = ord_status;
    }

    public String getPlanon_time() {
        return planon_time;
    }

    public void setPlanon_time(String planon_time) {
        this.planon_time = planon_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setImages(String images) {
        this.images = images;
    }

    public List<CategoryItem> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryItem> category) {
        this.category = category;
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
