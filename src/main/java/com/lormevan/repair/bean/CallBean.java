/*
 * Holds the single privateNumber value returned by the order/callUpPrivate request.
 */
package com.lormevan.repair.bean;

import java.io.Serializable;

public class CallBean implements Serializable {

    private String privateNumber;

    public String getPrivateNumber() {
        return privateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        this.privateNumber = privateNumber;
    }
}
