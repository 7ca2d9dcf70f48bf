/*
 * Holds one repair order as parsed from the API, including address, customer, group and
 * service-user data. Several getters derive their values instead of returning fields. getId falls
 * back to the nested UserOrder's orderid. isGroupOrder is decided by the groupid string.
 * getCategory and getImArr parse JSON strings on every call and return an empty list when the
 * input is empty or malformed.
 */
package com.lormevan.repair.bean;

import com.lormevan.repair.utils.FastJsonUtils;
import com.lormevan.repair.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItem extends BaseEntity {
    String id;
    String order_sn;
    String orderid;
    String categoryList;
    /**
     * A second AddressItem, separate from the address field; each has its own getter and setter.
     */
    AddressItem address_id;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public AddressItem getAddress_id() {
        return address_id;
    }

    public void setAddress_id(AddressItem address_id) {
        this.address_id = address_id;
    }


    String ord_status;//状态
    List<CategoryItem> category = new ArrayList<>();
    AddressItem address;
    String desc;
    UserOrder user;
    String planon_time;
    String create_time;
    String money;
    String catid;
    String groupid;
    GroupItem group;
    String images;

    /**
     * Starts empty, so getService_user returns an empty list, not null, until it is replaced.
     */
    List<User> service_user = new ArrayList<>();

    /**
     * True for any groupid other than exactly "0". For example, "0" gives false, while "12" or
     * null both give true, because "0".equals(null) is false.
     */
    public boolean isGroupOrder() {
        return !"0".equals(groupid);
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public GroupItem getGroup() {
        return group;
    }

    public void setGroup(GroupItem group) {
        this.group = group;
    }

    /**
     * Parses the images JSON into ImageItem objects. An empty value or a parse exception yields an
     * empty list, and the exception is only printed.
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<User> getService_user() {
        return service_user;
    }

    public void setService_user(List<User> service_user) {
        this.service_user = service_user;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * If id is empty and user is null, the original id is returned, which may be null or empty.
     */
    public String getId() {
        // Fall back to the user's order id when no id is set
        if (MethodUtil.isEmpty(id) && user != null) {
            return user.getOrderid();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrd_status() {
        return ord_status;
    }

    public void setOrd_status(String ord_status) {
        this.ord_status = ord_status;
    }


    public String getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(String categoryList) {
        this.categoryList = categoryList;
    }


    /**
     * catid takes priority as the JSON source, and categoryList is used only when catid is empty.
     * For example, an empty catid with categoryList set parses categoryList, while both empty
     * skips parsing and returns an empty list. Parse failures are printed and swallowed.
     */
    public List<CategoryItem> getCategory() {
        List<CategoryItem> list = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(catid) || !MethodUtil.isEmpty(categoryList)) {
                list = FastJsonUtils.getBeanList(MethodUtil.isEmpty(catid) ? categoryList : catid, CategoryItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setCategory(List<CategoryItem> category) {
        this.category = category;
    }

    public AddressItem getAddress() {
        return address;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public UserOrder getUser() {
        return user;
    }

    public void setUser(UserOrder user) {
        this.user = user;
    }

    public String getPlanon_time() {
        return planon_time;
    }

    public void setPlanon_time(String planon_time) {
        this.planon_time = planon_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
