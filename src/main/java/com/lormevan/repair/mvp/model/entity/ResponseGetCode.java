/*
 * Extends BaseResponse with an int time field, read from the getCode reply.
 */
package com.lormevan.repair.mvp.model.entity;

public class ResponseGetCode extends BaseResponse {
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    int time;

}
