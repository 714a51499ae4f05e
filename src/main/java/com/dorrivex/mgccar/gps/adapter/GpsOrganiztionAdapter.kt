/*
 * Renders one card per organization, each with nested lists for GPS labels, compacts and pledges.
 * For every section, the item's own count field decides whether the list and its view are shown.
 * When a section is shown, a new layout manager and a new child adapter are attached, fed only
 * with entries whose counts parse above zero. Tapping the organization name reports the position
 * and item to onItemView, which can be set directly or through setItemView.
 */
package com.dorrivex.mgccar.gps.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.financer.activity.adapter.GpsOrganizationCompactAdapter
import com.dorrivex.financer.activity.adapter.GpsOrganizationPledgeAdapter
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.Util

class GpsOrganiztionAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.DataBean>) :
        BaseQuickAdapter<ApplyGpsOrganizationNewResponse.DataBean, BaseViewHolder>(R.layout.item_gps_organization, data) {

    var onItemView: ItemViewClickListener? = null

    fun setItemView(itemView: ItemViewClickListener?) {
        this.onItemView = itemView
    }

    override fun convert(viewHolder: BaseViewHolder, item: ApplyGpsOrganizationNewResponse.DataBean) {
        viewHolder.setText(R.id.tv_org_name, item.organization_name)
        viewHolder.getView<TextView>(R.id.tv_org_name).setOnClickListener {
            // adapterPosition is read at tap time, so it reflects the row's current place in the
            // list rather than its position when bound.
            onItemView?.onOrgItemClick(viewHolder.adapterPosition, item)
        }
        //设置gps
        val rvGPS = viewHolder.getView<RecyclerView>(R.id.rv_gps)
        val viewGps = viewHolder.getView<View>(R.id.view_gps)
        // gpsCount only decides visibility; the rows come from a separate filter. A label with
        // wirelessCount "2" and wiredCount "0" is kept, and GpsOrganizationGpsAdapter then hides
        // its wired row.
        if (item.gpsCount > 0) {
            rvGPS.visibility = View.VISIBLE
            viewGps.visibility = View.VISIBLE
            val gpsFilterList = item.label_data.filter {
                Util.stringToInterger(it.wirelessCount) > 0
                        || Util.stringToInterger(it.wiredCount) > 0
            }
            // A fresh layout manager and adapter are made on every bind because the nested list
            // belongs to a reused holder and must show this organization's data.
            rvGPS.layoutManager = LinearLayoutManager(context)
            rvGPS.adapter = GpsOrganizationGpsAdapter(gpsFilterList.toMutableList())
        } else {
            // Hiding the section explicitly stops a recycled card from showing the previous
            // organization's list.
            rvGPS.visibility = View.GONE
            viewGps.visibility = View.GONE
        }
        //设置合同
        val rvCompact = viewHolder.getView<RecyclerView>(R.id.rv_compact)
        val viewCompact = viewHolder.getView<View>(R.id.view_compact)
        if (item.compactCount > 0) {
            rvCompact.visibility = View.VISIBLE
            viewCompact.visibility = View.VISIBLE
            rvCompact.layoutManager = LinearLayoutManager(context)
            // Only compacts whose applyCount parses above zero are listed, so a section can be
            // visible but hold fewer rows than compact_data.
            rvCompact.adapter = GpsOrganizationCompactAdapter(
                    (item.compact_data.filter {
                        Util.stringToInterger(it.applyCount) > 0
                    }).toMutableList()
            )
        } else {
            rvCompact.visibility = View.GONE
            viewCompact.visibility = View.GONE
        }
        //设置质押
        val rvPledge = viewHolder.getView<RecyclerView>(R.id.rv_pledge)
        val viewPledge = viewHolder.getView<View>(R.id.view_pledge)
        if (item.pledgeCount > 0) {
            rvPledge.visibility = View.VISIBLE
            viewPledge.visibility = View.VISIBLE
            rvPledge.layoutManager = LinearLayoutManager(context)
            rvPledge.adapter = GpsOrganizationPledgeAdapter(
                    (item.pledge_data.filter {
                        Util.stringToInterger(it.applyCount) > 0
                    }).toMutableList()
            )
        } else {
            rvPledge.visibility = View.GONE
            viewPledge.visibility = View.GONE
        }
    }

    interface ItemViewClickListener {
        fun onOrgItemClick(position: Int, item: ApplyGpsOrganizationNewResponse.DataBean)
    }
}
