/*
 * A multi-type list entry that is either a header carrying only a title or a row carrying only a
 * BrandCarItem. The constructor used decides which field is set, and the other stays null.
 * itemType is fixed at construction, and the adapter uses it to choose the layout.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrandEntity implements MultiItemEntity {

    private final int itemType;
    private String title;
    private BrandCarItem item;

    public BrandEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public BrandEntity(int itemType, BrandCarItem item) {
        this.itemType = itemType;
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public BrandCarItem getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
