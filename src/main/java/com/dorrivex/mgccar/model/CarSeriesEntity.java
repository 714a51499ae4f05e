/*
 * Wraps one row of a mixed list of heading rows and series rows for a multi-type adapter, which
 * calls getItemType to pick the row's layout; the title constructor leaves item null and the other
 * leaves title null.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.financer.model.CarLibrarySeriesResponse;

public class CarSeriesEntity implements MultiItemEntity {
    private CarLibrarySeriesResponse.DataBean item;
    private String title;
    public static final int TITLE = 1;
    public static final int SERIES = 2;
    /**
     * Final, so setTitle or setItem can change a row's content but never its type.
     */
    private final int itemType;

    public CarSeriesEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public CarSeriesEntity(int itemType, CarLibrarySeriesResponse.DataBean item) {
        this.itemType = itemType;
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CarLibrarySeriesResponse.DataBean getItem() {
        return item;
    }

    public void setItem(CarLibrarySeriesResponse.DataBean item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
