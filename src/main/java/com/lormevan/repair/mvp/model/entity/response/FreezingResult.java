/*
 * Carries three money totals as BigDecimal and a list of FreezingItem rows, each exposed through a
 * plain getter and setter with no derived values.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.FreezingItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FreezingResult extends BaseEntity {
    /**
     * The three amounts default to zero and the list defaults to empty, so readers get zero or an
     * empty list for anything not filled in, unless a setter stores null.
     */
    BigDecimal frozenMoney = new BigDecimal(0);
    BigDecimal depositMoney = new BigDecimal(0);
    BigDecimal commissionMoney = new BigDecimal(0);
    List<FreezingItem> list = new ArrayList<>();

    public BigDecimal getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(BigDecimal frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public BigDecimal getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(BigDecimal commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public List<FreezingItem> getList() {
        return list;
    }

    public void setList(List<FreezingItem> list) {
        this.list = list;
    }
}
