/*
 * Wraps one row of a mixed list of heading rows and brand rows for a multi-type adapter, which
 * calls getItemType to pick the row's layout.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.financer.model.CarLibraryBrandResponse;

public class CarBrandEntity implements MultiItemEntity {
    private CarLibraryBrandResponse.DataBean item;
    private String title;
    public static final int TITLE = 1;
    public static final int BRAND = 2;
    /**
     * Returned unchanged by getItemType; the title constructor leaves item null, and the other
     * constructor leaves title null.
     */
    private final int itemType;

    public CarBrandEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public CarBrandEntity(int itemType, CarLibraryBrandResponse.DataBean item) {
        this.itemType = itemType;
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public CarLibraryBrandResponse.DataBean getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
