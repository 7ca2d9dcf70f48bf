package com.lormevan.repair.mvp.model.entity;

/**
 * Envelope of every server reply: {status, message, data}.
 */
public class BaseResponse<T> {
    // Rule (as legacy base/http/CommonSubscriber): status 1 is success; a failed reply whose message is "认证失败" means logged out.
    int status;
    String message;
    T data;

    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isLoginout() {
        return !isSuccess() && "认证失败".equals(message);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
