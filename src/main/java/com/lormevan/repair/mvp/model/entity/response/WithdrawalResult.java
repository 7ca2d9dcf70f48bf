package com.lormevan.repair.mvp.model.entity.response;

import com.lormevan.repair.mvp.model.entity.BaseEntity;

/**
 * Reply of service/withdrawal; the program reads none of its fields.
 */
public class WithdrawalResult extends BaseEntity {
}
