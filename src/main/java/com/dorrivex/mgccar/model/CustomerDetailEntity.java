/*
 * Defines three row-type constants, numbered 1 to 3, for a multi-type list adapter entity that has
 * no fields of its own.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomerDetailEntity implements MultiItemEntity {
    public static final int CUSTOMER_INFO = 1;
    public static final int APPROVAL_PROGRESS_HEADER = 2;
    public static final int APPROVAL_PROGRESS_LIST = 3;

    @Override
    public int getItemType() {
        return 0;
    }
}
