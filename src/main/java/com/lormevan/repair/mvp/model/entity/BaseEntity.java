package com.lormevan.repair.mvp.model.entity;

import java.io.Serializable;

/**
 * <p>描述：实体父类，实现序列化</p>
 *
 */
public class BaseEntity implements Serializable {
}
