/*
 * Shares one instance that offers three ways to drop duplicate entities from a list. Each compares
 * elements by equals, and the set-based ones also use hashCode.
 */
package com.lormevan.repair.app.utils;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListUtil<T extends BaseEntity> {
    public static ListUtil util;

    public static final ListUtil getInstance(){
        if(util == null){
            util = new ListUtil();
        }
        return util;
    }

    /**
     * java去除list中重复数据两种方式
     */

    //保证取出的顺序与原来list 中的顺序 一致
    public List<T> distinctBySetOrder(List<T> list) {
        Set<T> set = new HashSet();
        List<T> listTemp = new ArrayList();

        for (T e : list) {
            // add returns false for an element already seen, so [A, B, A] yields [A, B] in
            // first-seen order.
            if (set.add(e)) {
                listTemp.add(e);
            }
        }
        return listTemp;
    }

    //不保证取出的顺序与原来list 中的顺序 一致
    public List<T> distinctBySet(List<T> list) {
        // Order follows HashSet iteration, not the input.
        Set<T> set = new HashSet<>(list);
        return new ArrayList<>(set);
    }

    public List<T> removeDuplicate(List<T> list){
        List result = new ArrayList();
        for(int i=0;i<list.size();i++){
            // contains scans the result on each pass and keeps the first occurrence; the cost
            // grows with the square of the list size.
            if(!result.contains(list.get(i))){
                result.add(list.get(i));
            }
        }
        return result;
    }

}
