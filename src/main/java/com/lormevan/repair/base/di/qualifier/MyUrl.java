/*
 * Runtime-retained, documented javax.inject qualifier that tells apart two otherwise identical
 * bindings of one type.
 */
package com.lormevan.repair.base.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MyUrl {
}
