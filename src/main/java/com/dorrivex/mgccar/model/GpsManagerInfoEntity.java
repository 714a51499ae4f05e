/*
 * Wraps either an organization group or one of its label rows with a row kind for a multi-type
 * list adapter. Each constructor fills only one of the two bean fields and leaves the other null,
 * so readers must read the field that matches getItemType.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GpsManagerInfoEntity implements MultiItemEntity {


    /**
     * 分组
     */
    public final static int ITEM_HEAD = 1;
    /**
     * 列表
     */
    public final static int ITEM_CONTENT = 2;

    private final int itemType;
    public GpsManagerInfo.DataBean dataBean;
    public GpsManagerInfo.DataBean.InnerDataBean innerDataBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public GpsManagerInfoEntity(int itemType, GpsManagerInfo.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;

    }

    /**
     * Leaves dataBean null; only innerDataBean is set.
     */
    public GpsManagerInfoEntity(int itemType, GpsManagerInfo.DataBean.InnerDataBean innerDataBean) {
        this.itemType = itemType;
        this.innerDataBean = innerDataBean;

    }
}
