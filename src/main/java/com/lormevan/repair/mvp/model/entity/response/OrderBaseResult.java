package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.OrderItem;

public class OrderBaseResult extends BaseEntity {
    OrderItem order;

    public OrderItem getOrder() {
        return order;
    }
}
