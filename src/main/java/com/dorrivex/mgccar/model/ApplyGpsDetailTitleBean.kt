/*
 * Provides a title row for a multi-type list adapter that always reports the adapter's TYPE_TITLE
 * item type and carries an isGPS flag.
 */
package com.dorrivex.mgccar.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrivex.mgccar.gps.adapter.ApplyGpsDetailListAdapter

class ApplyGpsDetailTitleBean(title: String) : MultiItemEntity {
    var title: String = title
    var isGPS = false
    override val itemType: Int get() {
        return ApplyGpsDetailListAdapter.TYPE_TITLE
    }
}
