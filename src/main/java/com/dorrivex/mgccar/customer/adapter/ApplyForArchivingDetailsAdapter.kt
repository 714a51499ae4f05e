/*
 * Binds each archiving material item to a row showing its name, a star when is_must is 1, and a
 * selection icon. Only rows with flag 0 are clickable; they pass their item and adapter position
 * to onItemClick. Rows with any other flag show a fixed unselectable icon and get their click
 * listener removed.
 */
package com.dorrivex.mgccar.customer.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse

class ApplyForArchivingDetailsAdapter(dataList: MutableList<ApplyForArchivingDetailsResponse.MaterialListBean>?) :
    BaseQuickAdapter<ApplyForArchivingDetailsResponse.MaterialListBean, BaseViewHolder>(
        R.layout.item_apply_for_archiving_details_list,
        dataList
    ) {

    /**
     * Must be assigned before any flag-0 row is tapped, because this lateinit property is read
     * inside the click handler.
     */
    lateinit var onItemClick: OnDetailsItemClickListener

    override fun convert(helper: BaseViewHolder, item: ApplyForArchivingDetailsResponse.MaterialListBean) {
        helper.setText(R.id.tv_name, item.name)

        if (item.is_must == 1) {
            helper.getView<TextView>(R.id.tv_star).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tv_star).visibility = View.GONE
        }
        val iv_select = helper.getView<ImageView>(R.id.iv_select)
        if (item.flag == 0) {
            // selectType 0 draws the unselected icon and any other value draws the selected one.
            // The adapter only reads selectType and never changes it.
            if (item.selectType == 0) {
                iv_select.setImageResource(R.drawable.icon_applay_archiving_no_select)
            } else {
                iv_select.setImageResource(R.drawable.icon_applay_archiving_selected)
            }

            helper.getView<View>(R.id.ll_item).setOnClickListener {
                onItemClick.onItemClickListener(item, helper.adapterPosition)
            }
        } else {
            iv_select.setImageResource(R.drawable.icon_apply_for_archiving_details_no_select)
            // Holders are recycled, so without this a row once bound with flag 0 would keep its
            // old click handler.
            helper.getView<View>(R.id.ll_item).setOnClickListener(null)
        }
    }

    interface OnDetailsItemClickListener {
        fun onItemClickListener(response: ApplyForArchivingDetailsResponse.MaterialListBean, position: Int)
    }
}
