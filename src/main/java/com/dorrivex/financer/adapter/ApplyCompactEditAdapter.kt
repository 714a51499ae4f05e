/*
 * Shows one row per group of CompactData entries, headed by the first entry's type_name, with the
 * whole group listed in a nested vertical list run by ApplyCompactEditValueAdapter.
 */
package com.dorrivex.financer.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse

class ApplyCompactEditAdapter(data: MutableList<Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.CompactData>>>) :
    BaseQuickAdapter<Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.CompactData>>, BaseViewHolder>(
        R.layout.item_apply_compact_edit, data
    ) {
    override fun convert(
        viewHolder: BaseViewHolder,
        item: Pair<Long, MutableList<ApplyGpsOrganizationNewResponse.CompactData>>
    ) {
        // Only a non-empty group fills the row, since the heading is read from index 0.
        if (item.second.isNotEmpty()) {
            viewHolder.setText(R.id.tv_name, item.second[0].type_name)
            val rvCompactValue = viewHolder.getView<RecyclerView>(R.id.rv_compact_value)
            rvCompactValue.layoutManager = LinearLayoutManager(context)
            // toMutableList gives a new list that holds the same entry objects, so counts typed in
            // the nested rows change this adapter's data too.
            rvCompactValue.adapter = ApplyCompactEditValueAdapter(item.second.toMutableList())
        }
    }
}
