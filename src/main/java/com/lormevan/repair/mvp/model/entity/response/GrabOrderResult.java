package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class GrabOrderResult extends BaseEntity {
    List<OrderItem> orderList = new ArrayList<>();

    public List<OrderItem> getOrderList() {
        return orderList;
    }
}
