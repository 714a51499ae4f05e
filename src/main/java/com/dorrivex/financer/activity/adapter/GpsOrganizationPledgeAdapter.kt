/*
 * Binds each pledge entry of a GPS organization application to the same row layout and label
 * format as the compact entries; here the list passed in cannot be null.
 */
package com.dorrivex.financer.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse

class GpsOrganizationPledgeAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.PledgeData>): BaseQuickAdapter<ApplyGpsOrganizationNewResponse.PledgeData, BaseViewHolder>(
    R.layout.item_gps_organization_data, data){

    override fun convert(viewHolder: BaseViewHolder, item: ApplyGpsOrganizationNewResponse.PledgeData) {
        viewHolder.setText(R.id.tv_name, "${item.type_name}")
            .setText(R.id.tv_install_number, "${item.version_name}x" +"${item.applyCount}")
    }
}
