package com.lormevan.repair.mvp.model.entity;

/**
 * A bill line; type "1" is a withdrawal, "2" commission income, "3" warranty deposit income.
 */
public class BillItem extends BaseEntity {
    String type;
    String name;
    String time;
    String userpic;
    String money;

    public String getType() {
        return type;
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

    public String getMoney() {
        return money;
    }
}
