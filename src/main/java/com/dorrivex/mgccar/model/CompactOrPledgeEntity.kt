/*
 * Row model for ApplyGpsDetailListAdapter. It always reports TYPE_COMPACT_OR_PLEDGE as its item
 * type, so each instance is bound with that adapter's compact or pledge view type.
 */
package com.dorrivex.mgccar.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrivex.mgccar.gps.adapter.ApplyGpsDetailListAdapter

class CompactOrPledgeEntity : MultiItemEntity {
    override val itemType: Int get() {
        return ApplyGpsDetailListAdapter.TYPE_COMPACT_OR_PLEDGE
    }

    var type_name: String? = null
    var type: Int = 0
    var apply_count: Int = 0
    var out_count: Int = 0
    var organization_name: String? = null
    var version_name: String? = null
}
