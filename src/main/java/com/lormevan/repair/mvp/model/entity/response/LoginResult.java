package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

/**
 * The login reply, stored under SF_KEY_LOGIN.
 */
public class LoginResult extends BaseEntity {
    String uid;
    String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
