package com.lormevan.repair.mvp.model.entity;

/**
 * A frozen amount of one order; type "2" is commission, "3" the warranty deposit.
 */
public class FreezingItem extends BaseEntity {
    String order_sn;
    String name;
    String time;
    String userpic;
    String type;
    String money;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
