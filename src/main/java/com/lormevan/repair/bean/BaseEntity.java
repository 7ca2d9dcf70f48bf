/*
 * Empty base class whose only effect is to make subclass beans Serializable.
 */
package com.lormevan.repair.bean;

import java.io.Serializable;

/**
 * Serializing a subclass also requires each of its field types to be Serializable.
 */
public class BaseEntity implements Serializable {

}
