/*
 * Wraps one label row from GpsManagerDetailInfo with a fixed row kind, so a multi-type list
 * adapter can choose a header or content layout for each row.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GpsManagerDetailInfoEntity implements MultiItemEntity {


    /**
     * 分组
     */
    public final static int ITEM_HEAD = 1;
    /**
     * 列表
     */
    public final static int ITEM_CONTENT = 2;

    /**
     * Set once in the constructor; getItemType returns it unchanged.
     */
    private final int itemType;
    public GpsManagerDetailInfo.DataBean dataBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public GpsManagerDetailInfoEntity(int itemType, GpsManagerDetailInfo.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;

    }
}
