/*
 * Holds one order as parsed from the server, with getters that derive data from string fields.
 * getImArr and getCategory parse images, and catid or categoryList, into lists through
 * FastJsonUtils, returning an empty list when the field is empty or parsing throws. getId falls
 * back to the nested user's orderid when id is empty, and isGroupOrder reads groupid.
 */
package com.lormevan.repair.mvp.model.entity;

import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItem extends BaseEntity {
    String id;
    String ord_status;
    String order_sn;
    String planon_time;
    String desc;
    String orderid;

    AddressItem address;

    List<CategoryItem> category = new ArrayList<>();

    AddressItem address_id;

    UserOrder user;

    String groupid;
    GroupItem group;
    String images;
    List<User> service_user = new ArrayList<>();
    String create_time;
    String money;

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

    /**
     * Anything other than the exact string "0" counts as a group order: "12" gives true, "0" gives
     * false, and a null groupid also gives true.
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

    /**
     * Declared after its accessors; getCategory parses this string in preference to categoryList.
     */
    String catid;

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
     * Builds a new list on every call, so edits to the result don't touch images. An exception
     * while parsing is printed and an empty list is returned.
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
     * Example: with an empty id and user.orderid "42", this returns "42"; with an empty id and a
     * null user, the empty id itself comes back.
     */
    public String getId() {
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
     * Second source for getCategory, parsed only when catid is empty.
     */
    String categoryList;

    /**
     * catid wins whenever it is non-empty; categoryList is parsed only when catid is empty, and if
     * both are empty no parse runs and an empty list comes back. Each call parses again, so
     * callers looping over the result should keep it.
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
