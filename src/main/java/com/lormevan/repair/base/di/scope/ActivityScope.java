/*
 * Runtime-retained javax.inject scope: a binding marked with it is created once per component
 * instance.
 */
package com.lormevan.repair.base.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
