/*
 * Carries earnings and order statistics as BigDecimal values plus a list of OrderSummaryItem rows.
 * EarningsPresenter receives it as BaseResponse data and passes it to the view through msg.obj.
 * Fields are read and written only through plain getters and setters, and none is computed from
 * another.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.OrderSummaryItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EarnsResult extends BaseEntity {

    /**
     * All seven numbers start at zero, so a field that is never set reads as zero instead of null.
     * The counts, such as orderNum and orders, are BigDecimal too, so callers compare or format
     * them with BigDecimal methods rather than as ints.
     */
    BigDecimal earning= new BigDecimal(0);;
    BigDecimal monthEarning = new BigDecimal(0);;

    BigDecimal orderNum = new BigDecimal(0);;
    BigDecimal orders= new BigDecimal(0);;
    BigDecimal orderNumMonth= new BigDecimal(0);;
    BigDecimal totalWithdrawal= new BigDecimal(0);;
    BigDecimal monthOrders = new BigDecimal(0);;

    /**
     * Starts empty, so getList returns null only if setList was given null.
     */
    List<OrderSummaryItem> list = new ArrayList<>();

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

    public List<OrderSummaryItem> getList() {
        return list;
    }

    public void setList(List<OrderSummaryItem> list) {
        this.list = list;
    }
}
