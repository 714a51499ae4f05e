/*
 * Entry for a multi-type list: itemType, fixed at construction to TITLE (1) or TYPE (2), picks the
 * row kind, while year and item are filled afterwards through setters.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypeEntity implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int TYPE = 2;

    private int year;

    private TypeCarItem item;
    private final int itemType;

    public TypeEntity(int itemType) {
        this.itemType = itemType;
    }


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public TypeCarItem getItem() {
        return item;
    }

    public void setItem(TypeCarItem item) {
        this.item = item;
    }

    /**
     * The multi-item adapter library reads this value to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
