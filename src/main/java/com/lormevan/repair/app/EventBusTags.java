/*
 * An empty interface that declares no tag constants and no methods.
 */
package com.lormevan.repair.app;

public interface EventBusTags {
}
