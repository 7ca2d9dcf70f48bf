/*
 * Holds a Tel string and a list of ExpendItem entries under question, each with a plain getter and
 * setter.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.ExpendItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerResult extends BaseEntity {

    String Tel;
    /**
     * Starts as an empty list, so getQuestion returns non-null until setQuestion stores null.
     */
    List<ExpendItem> question = new ArrayList<>();

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public List<ExpendItem> getQuestion() {
        return question;
    }

    public void setQuestion(List<ExpendItem> question) {
        this.question = question;
    }
}
