/*
 * Pairs a category with an optional single quote item and a list of quote detail items. The
 * one-argument constructor leaves baojiaItem null, so readers must check it.
 */
package com.lormevan.repair.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemBaojia extends BaseEntity{
    BaojiaItem baojiaItem;
    CategoryItem categoryItem;

    /**
     * Starts as an empty list, so getDetails returns non-null unless setDetails is given null.
     */
    List<BaojiaItem> details = new ArrayList<>();

    public CategoryItemBaojia(BaojiaItem baojiaItem, CategoryItem categoryItem) {
        this.baojiaItem = baojiaItem;
        this.categoryItem = categoryItem;
    }

    public CategoryItemBaojia(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public List<BaojiaItem> getDetails() {
        return details;
    }

    public void setDetails(List<BaojiaItem> details) {
        this.details = details;
    }

    public BaojiaItem getBaojiaItem() {
        return baojiaItem;
    }

    public void setBaojiaItem(BaojiaItem baojiaItem) {
        this.baojiaItem = baojiaItem;
    }

    public CategoryItem getCategoryItem() {
        return categoryItem;
    }

    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }
}
