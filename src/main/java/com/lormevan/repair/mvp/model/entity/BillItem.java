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

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
