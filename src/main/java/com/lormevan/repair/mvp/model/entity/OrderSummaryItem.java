/*
 * Read-only earning record. money is a BigDecimal with no default, so unlike the text fields it is
 * null when absent and must be checked before any arithmetic.
 */
package com.lormevan.repair.mvp.model.entity;

import java.math.BigDecimal;

/**
 * An earning of one order.
 */
public class OrderSummaryItem extends BaseEntity {
    String orderid;
    String name;
    String order_sn;
    String time;
    String userpic;
    BigDecimal money;

    public String getOrderid() {
        return orderid;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTime() {
        return time;
    }

    public String getUserpic() {
        return userpic;
    }

    public BigDecimal getMoney() {
        return money;
    }
}
