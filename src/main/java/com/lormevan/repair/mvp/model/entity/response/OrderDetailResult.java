package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.OrderDetail;
import com.lormevan.repair.mvp.model.entity.User;
import com.lormevan.repair.mvp.model.entity.UserOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The order, its customer, the group members' orders and the service phone number.
 */
public class OrderDetailResult extends BaseEntity {
    OrderDetail order;
    User user;
    List<UserOrder> guser = new ArrayList<>();
    String tel;

    public OrderDetail getOrder() {
        return order;
    }

    public User getUser() {
        return user;
    }

    public List<UserOrder> getGuser() {
        return guser;
    }

    public String getTel() {
        return tel;
    }
}
