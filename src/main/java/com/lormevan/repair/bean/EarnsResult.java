/*
 * Carries the earnings and order-count summary returned by the amountOrders request. Every amount
 * and count is a BigDecimal initialised to zero, and list starts empty. As a result, a freshly
 * built instance reports zero and an empty list rather than null, until a setter replaces a value.
 */
package com.lormevan.repair.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EarnsResult extends BaseEntity {

    /**
     * The fields are package-private, so other classes in this package can read them without going
     * through the getters.
     */
    BigDecimal earning = new BigDecimal(0);
    BigDecimal monthEarning = new BigDecimal(0);
    BigDecimal orderNum = new BigDecimal(0);
    BigDecimal orders = new BigDecimal(0);
    BigDecimal orderNumMonth = new BigDecimal(0);
    BigDecimal totalWithdrawal = new BigDecimal(0);
    BigDecimal monthOrders = new BigDecimal(0);

    public BigDecimal getMonthOrders() {
        return monthOrders;
    }

    public void setMonthOrders(BigDecimal monthOrders) {
        this.monthOrders = monthOrders;
    }

    public BigDecimal getOrderNumMonth() {
        return orderNumMonth;
    }

    public void setOrderNumMonth(BigDecimal orderNumMonth) {
        this.orderNumMonth = orderNumMonth;
    }

    public BigDecimal getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public void setTotalWithdrawal(BigDecimal totalWithdrawal) {
        this.totalWithdrawal = totalWithdrawal;
    }

    public BigDecimal getOrders() {
        return orders;
    }

    public void setOrders(BigDecimal orders) {
        this.orders = orders;
    }

    public BigDecimal getEarning() {
        return earning;
    }

    public void setEarning(BigDecimal earning) {
        this.earning = earning;
    }

    public BigDecimal getMonthEarning() {
        return monthEarning;
    }

    public void setMonthEarning(BigDecimal monthEarning) {
        this.monthEarning = monthEarning;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(BigDecimal orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Defaults to an empty list; passing null to setList replaces that default with null.
     */
    List<OrderSummaryItem> list = new ArrayList<>();

    public List<OrderSummaryItem> getList() {
        return list;
    }

    public void setList(List<OrderSummaryItem> list) {
        this.list = list;
    }
}
