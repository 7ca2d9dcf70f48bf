/*
 * Carries account totals as BigDecimal amounts plus a list of BillItem rows. BillManagerPresenter
 * receives it as the data of a BaseResponse and places it in msg.obj for the view. Every field is
 * a plain value with a getter and setter and no logic of its own, so nothing here is derived from
 * anything else.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.BillItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillResult extends BaseEntity {

    /**
     * Each amount starts at zero and the list starts empty, so a field that is never set reads as
     * zero or empty rather than null, unless a setter is given null.
     */
    BigDecimal balance = new BigDecimal(0);
    BigDecimal earning = new BigDecimal(0);
    BigDecimal accountFrozen = new BigDecimal(0);
    BigDecimal totalIncome = new BigDecimal(0);
    BigDecimal totalWithdrawal = new BigDecimal(0);
    List<BillItem> list = new ArrayList<>();

    public BigDecimal getAccountFrozen() {
        return accountFrozen;
    }

    public void setAccountFrozen(BigDecimal accountFrozen) {
        this.accountFrozen = accountFrozen;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getEarning() {
        return earning;
    }

    public void setEarning(BigDecimal earning) {
        this.earning = earning;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    public BigDecimal getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public void setTotalWithdrawal(BigDecimal totalWithdrawal) {
        this.totalWithdrawal = totalWithdrawal;
    }

    public List<BillItem> getList() {
        return list;
    }

    public void setList(List<BillItem> list) {
        this.list = list;
    }
}
