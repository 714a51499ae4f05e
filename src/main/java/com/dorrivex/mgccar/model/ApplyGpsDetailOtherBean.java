/*
 * Holds one fixed name/value pair as a row in a multi-type list. The row type always comes from
 * ApplyGpsDetailListAdapter's TYPE_OTHER, so every instance uses the same layout.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.gps.adapter.ApplyGpsDetailListAdapter;

public class ApplyGpsDetailOtherBean implements MultiItemEntity {

    private String name;
    private String value;

    public ApplyGpsDetailOtherBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        // The constant lives in a Kotlin companion object, so Java reaches it through Companion
        // and its getter.
        return ApplyGpsDetailListAdapter.Companion.getTYPE_OTHER();
    }
}
