/*
 * Read-only account record holding id, real name and picture text, with getters only.
 */
package com.lormevan.repair.mvp.model.entity;

public class User extends BaseEntity {
    String userid;
    String realname;
    String userpic;

    public String getUserid() {
        return userid;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserpic() {
        return userpic;
    }
}
