/*
 * Every field is private and has a getter only. The three amounts have no default, so a missing
 * one is null and must be checked before arithmetic. times is digit text of seconds, so
 * MethodUtil.formatSecondStr can format it.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.OrderDetail;

import java.math.BigDecimal;

/**
 * Bill entry for one order (service/billOrderDetail): the order with its categories and extras,
 * the amounts, and times (seconds) / playtime / addtime.
 */
public class BillOrderResult extends BaseEntity {

    /**
     * This has no default, so check it for null before reading its lists.
     */
    private OrderDetail order;
    private String order_sn;
    private String times;
    private BigDecimal deposit;
    private BigDecimal total;
    private BigDecimal commissionMoney;
    private String playtime;
    private String addtime;

    public OrderDetail getOrder() {
        return order;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTimes() {
        return times;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getCommissionMoney() {
        return commissionMoney;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getAddtime() {
        return addtime;
    }
}
