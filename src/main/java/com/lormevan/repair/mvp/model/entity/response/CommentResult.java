/*
 * Holds a star count as a string and a list of label strings, and turns the labels into
 * CommentLable objects on request.
 */
package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;
import com.lormevan.repair.mvp.model.entity.CommentLable;

import java.util.ArrayList;
import java.util.List;

public class CommentResult extends BaseEntity {
    String starNum;

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    /**
     * Builds a fresh list on each call by wrapping every label in a CommentLable, keeping label
     * order. It reads label, not the arrs field, so label must be non-null or the loop throws a
     * NullPointerException.
     */
    public List<CommentLable> getArrs() {
        List<CommentLable> data = new ArrayList<>();
        for (String value : label) {
            data.add(new CommentLable(value));
        }
        return data;
    }

    public void setArrs(List<CommentLable> arrs) {
        this.arrs = arrs;
    }

    List<CommentLable> arrs;



    List<String> label;

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
