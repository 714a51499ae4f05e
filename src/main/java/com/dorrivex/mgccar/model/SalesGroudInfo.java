/*
 * Adapter item whose view type is fixed at construction to one of three constants, carrying the
 * GroudInformation to bind.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SalesGroudInfo implements MultiItemEntity {
    public static final int SALEGROUP = 0;
    public static final int SALEMEMBER = 1;

    public static final int SALEMEMBERTITLE = 2;
    /**
     * Final, so an item cannot change view type after creation. Any int is accepted, even one
     * matching no constant.
     */
    private final int itemType;
    public GroudInformation groudInformation;

    @Override
    public int getItemType() {
        return itemType;
    }

    public SalesGroudInfo(int itemType, GroudInformation groudInformation) {
        this.itemType = itemType;
        this.groudInformation = groudInformation;
    }
}
