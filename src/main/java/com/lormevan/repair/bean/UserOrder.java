/*
 * Describes a customer on an order. It serves as OrderItem's user and as entries in GroupItem's
 * picture list. The status and type values are primitive ints that default to 0. getCategory
 * parses the catid JSON string on every call, returning an empty list when catid is empty or
 * cannot be parsed.
 */
package com.lormevan.repair.bean;

import com.lormevan.repair.utils.FastJsonUtils;
import com.lormevan.repair.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the other beans here, this class neither extends BaseEntity nor implements Serializable.
 */
public class UserOrder {

    String userid;
    String userpic;
    /**
     * OrderItem.getId returns this value when its own id is empty.
     */
    String orderid;
    String order_sn;
    String catid;
    String planon_time;
    String mobile;
    String realname;
    /**
     * These three status and type fields are ints, so an absent value reads as 0, not null.
     */
    int active_type;
    int ord_status_type;
    int ord_status_allow;
    String name;

    public int getOrd_status_allow() {
        return ord_status_allow;
    }

    public void setOrd_status_allow(int ord_status_allow) {
        this.ord_status_allow = ord_status_allow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrd_status_type() {
        return ord_status_type;
    }

    public void setOrd_status_type(int ord_status_type) {
        this.ord_status_type = ord_status_type;
    }

    public int getActive_type() {
        return active_type;
    }

    public void setActive_type(int active_type) {
        this.active_type = active_type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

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

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getPlanon_time() {
        return planon_time;
    }

    public void setPlanon_time(String planon_time) {
        this.planon_time = planon_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Parses catid as a JSON array of CategoryItem. An empty catid skips parsing, and an exception
     * is printed and swallowed, so both cases return the empty list built at the start.
     */
    public List<CategoryItem> getCategory() {
        List<CategoryItem> list = new ArrayList<>();
        try {
            if (!MethodUtil.isEmpty(catid)) {
                list = FastJsonUtils.getBeanList(catid, CategoryItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


}
