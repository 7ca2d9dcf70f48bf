/*
 * An example service on BaseService whose init hook does nothing.
 */
package com.lormevan.repair.app.service;

import me.jessyan.art.base.BaseService;

/**
 * 描述: 示例 Service
 */
public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
