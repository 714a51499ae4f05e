/*
 * Shows one row per group of PledgeData entries and reuses the compact row layout and its view
 * ids. The first entry's type_name heads the row, and the group is listed in a nested vertical
 * list run by ApplyPledgeEditValueAdapter.
 */
package com.dorrivex.financer.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse

class ApplyPledgeEditAdapter(data: MutableList<Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.PledgeData>>>) :
    BaseQuickAdapter<Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.PledgeData>>, BaseViewHolder>(
        R.layout.item_apply_compact_edit, data
    ) {
    override fun convert(
        viewHolder: BaseViewHolder,
        item: Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.PledgeData>>
    ) {
        if (item.second.isNotEmpty()) {
            viewHolder.setText(R.id.tv_name, item.second[0].type_name)

            val rvPledgeValue = viewHolder.getView<RecyclerView>(R.id.rv_compact_value)
            rvPledgeValue.layoutManager = LinearLayoutManager(context)
            // The new list from toMutableList still holds the same PledgeData objects, so counts
            // typed in the nested rows reach this adapter's data.
            rvPledgeValue.adapter = ApplyPledgeEditValueAdapter(item.second.toMutableList())
        }
    }

}
