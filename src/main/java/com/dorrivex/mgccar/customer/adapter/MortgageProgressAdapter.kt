/*
 * Lists mortgage progress entries by name, with a value column showing a customer count or a
 * prompt to choose, and forwards row clicks to an optional listener.
 */
package com.dorrivex.mgccar.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.MortgageProgressBean

class MortgageProgressAdapter(data: MutableList<MortgageProgressBean>) :
    BaseQuickAdapter<MortgageProgressBean, BaseViewHolder>(R.layout.item_mortgage_progress, data) {

    var onItemClick: IOnItemClickListener? = null

    override fun convert(viewHolder: BaseViewHolder, dataBean: MortgageProgressBean) {
        viewHolder.setText(R.id.tv_name, dataBean.name)

        // Null and empty data both show the prompt; otherwise the count comes from data.size, so 3
        // entries show 3 followed by the label text.
        if (dataBean.data.isNullOrEmpty()) {
            viewHolder.setText(R.id.tv_value, "请选择")
        } else {
            viewHolder.setText(R.id.tv_value, "${dataBean.data.size}个客户")
        }

        // adapterPosition is read when the click happens, not at bind time, and with no listener
        // set the click does nothing.
        viewHolder.itemView.setOnClickListener { v -> onItemClick?.onItemClick(dataBean,viewHolder.adapterPosition) }

    }

    interface IOnItemClickListener {
        fun onItemClick(dataBean: MortgageProgressBean,position:Int)
    }
}
