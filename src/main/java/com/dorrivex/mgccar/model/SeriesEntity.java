package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row for a multi-type adapter; itemType decides whether the row is a TITLE header or a SERIES
 * entry.
 */
public class SeriesEntity implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int SERIES = 2;
    private String title;

    private SeriesCarItem item;

    private final int itemType;

    /**
     * The type is fixed here; title or item is set afterwards to match it.
     */
    public SeriesEntity(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SeriesCarItem getItem() {
        return item;
    }

    public void setItem(SeriesCarItem item) {
        this.item = item;
    }

    /**
     * Return the type of data that the item represents.
     *
     * @return the type of data that the item represents
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
