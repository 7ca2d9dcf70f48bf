package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.MsgItem;
import com.lormevan.repair.mvp.model.entity.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: one page of my orders, the message strip and the duty state. is_work is "1"
 * (or true) when on duty, as in the reply of service/pushlocation.
 */
public class IndexResult extends BaseEntity {
    int page;
    List<OrderItem> orderList = new ArrayList<>();
    List<MsgItem> msg_list = new ArrayList<>();
    String is_work;

    public boolean isWork() {
        return "1".equals(is_work) || "true".equals(is_work);
    }

    public int getPage() {
        return page;
    }

    public List<OrderItem> getOrderList() {
        return orderList;
    }

    public List<MsgItem> getMsg_list() {
        return msg_list;
    }
}
