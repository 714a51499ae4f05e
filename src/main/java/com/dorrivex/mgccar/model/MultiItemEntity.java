/*
 * Contract for an entity that reports its item type as an int.
 */
package com.dorrivex.mgccar.model;

/**
 * 多类型实体类
 */


public interface MultiItemEntity {
    int getItemType();
}
