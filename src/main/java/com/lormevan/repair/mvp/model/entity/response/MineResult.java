/*
 * Holds a profile summary as plain fields with accessors on top of BaseEntity, with no logic of
 * its own. Every setter stores the given value as is, with no check, so null strings and any int
 * pass through. The object does no work between reads and writes.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

import java.util.Map;

/**
 * Profile summary. Amounts and counts arrive as strings, except synthesis_score, an int (shown
 * with %d) that defaults to 0.
 */
public class MineResult extends BaseEntity {

    /**
     * Only a getter is declared for this field, so this class offers no way to set it.
     */
    private String servicepic;
    private String userpic;
    private String workNumber;
    private String shareCode;
    /**
     * Being a primitive, this field can never be null, unlike the String fields, which read as
     * null until set.
     */
    private int synthesis_score;
    private String synthesis_star;
    private String name;
    private String industry;
    private String amount;
    private String earnings;
    /**
     * This map is null until set. A missing key yields a null Integer, and unboxing that to int
     * throws.
     */
    private Map<String, Integer> order_num;
    /**
     * This string and the order_num map are set separately, and nothing here keeps them
     * consistent.
     */
    private String order_qty;

    public String getServicepic() {
        return servicepic;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public int getSynthesis_score() {
        return synthesis_score;
    }

    public String getSynthesis_star() {
        return synthesis_star;
    }

    public void setSynthesis_star(String synthesis_star) {
        this.synthesis_star = synthesis_star;
    }

    /**
     * There is no range check, so negative or very large scores are stored unchanged.
     */
    public void setSynthesis_score(int synthesis_score) {
        this.synthesis_score = synthesis_score;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }


    /**
     * Returns the stored map itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public Map<String, Integer> getOrder_num() {
        return order_num;
    }

    /**
     * Keeps the caller's reference, so later changes to that map show here; passing null returns
     * the field to its unset state.
     */
    public void setOrder_num(Map<String, Integer> order_num) {
        this.order_num = order_num;
    }
}
