/*
 * Shows one label as up to two rows, a wired one and a wireless one, each with the label name and
 * its count. A row is hidden when its count, parsed by Util.stringToInterger, is zero or less.
 * Both branches set visibility explicitly, so a recycled view never keeps a row from a previous
 * label.
 */
package com.dorrivex.mgccar.gps.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.Util

class GpsOrganizationGpsAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.LabelData>) :
        BaseQuickAdapter<ApplyGpsOrganizationNewResponse.LabelData, BaseViewHolder>(R.layout.item_gps_organization_data_gps, data) {

    override fun convert(viewHolder: BaseViewHolder, item: ApplyGpsOrganizationNewResponse.LabelData) {
        // For example, wiredCount "0" hides the wired row, while "2" shows it as "有线x2".
        if (Util.stringToInterger(item.wiredCount) <= 0) {
            viewHolder.setGone(R.id.wired, true)
        } else {
            viewHolder.setGone(R.id.wired, false)
            // Both rows contain child views with the same ids, so each lookup starts from its own
            // container to reach the right tv_name and tv_count.
            viewHolder.getView<LinearLayout>(R.id.wired)
                    .findViewById<TextView>(R.id.tv_name)
                    .text = item.name
            viewHolder.getView<LinearLayout>(R.id.wired)
                    .findViewById<TextView>(R.id.tv_count)
                    .text = String.format("有线x%s", item.wiredCount)
        }
        if (Util.stringToInterger(item.wirelessCount) <= 0) {
            viewHolder.setGone(R.id.wireless, true)
        } else {
            viewHolder.setGone(R.id.wireless, false)
            viewHolder.getView<LinearLayout>(R.id.wireless)
                    .findViewById<TextView>(R.id.tv_name)
                    .text = item.name
            viewHolder.getView<LinearLayout>(R.id.wireless)
                    .findViewById<TextView>(R.id.tv_count)
                    .text = String.format("无线x%s", item.wirelessCount)
        }
    }
}
