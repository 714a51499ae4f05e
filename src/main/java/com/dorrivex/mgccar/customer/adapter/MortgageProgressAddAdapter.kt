/*
 * Lists the customers picked for a mortgage progress entry, with a name, car type, pickup state
 * and remark box per row. Rows whose reason_id equals MortgageProgressActivity.TYPE_TQHK hide the
 * pickup and remark controls. Delete and pickup taps go to the listener set through
 * setOnItemClick, and remark edits are written into the row's bean.
 */
package com.dorrivex.mgccar.customer.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.customer.activity.MortgageProgressActivity
import com.dorrivex.mgccar.model.MortgageProgressSelectBean

/**
 * 抵押进度：所选客户列表（是否提车、备注、删除）
 */
class MortgageProgressAddAdapter(data: List<MortgageProgressSelectBean>) :
    BaseQuickAdapter<MortgageProgressSelectBean, BaseViewHolder>(
        R.layout.item_mortgage_progress_add,
        data as? MutableList<MortgageProgressSelectBean> ?: data.toMutableList()
    ) {

    private var onItemClick: IOnItemClickListener? = null

    fun setOnItemClick(listener: IOnItemClickListener) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: MortgageProgressSelectBean) {
        val showPickup = item.reason_id != MortgageProgressActivity.TYPE_TQHK
        holder.setText(R.id.tv_customer_name, item.customerName)
            .setText(R.id.tv_car_type, item.carTypeName)
            .setText(R.id.tv_pickup_car, if (item.pickup_car == 1) "已提车" else if (item.pickup_car == 0) "未提车" else "请选择")
            .setGone(R.id.rl_pickup_car, !showPickup)
            .setGone(R.id.et_remark, !showPickup)
        // Positions are read when tapped, so they follow moves made since the bind. RecyclerView
        // may give -1 (NO_POSITION) while an adapter change is pending.
        holder.getView<View>(R.id.rl_pickup_car).setOnClickListener { onItemClick?.onSelectPickupCar(item, holder.adapterPosition) }
        holder.getView<View>(R.id.iv_delete).setOnClickListener { onItemClick?.onDeleteItem(item, holder.adapterPosition) }

        val etRemark = holder.getView<EditText>(R.id.et_remark)
        (etRemark.tag as? TextWatcher)?.let { etRemark.removeTextChangedListener(it) }
        etRemark.setText(item.remark)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.remark = s?.toString()
            }
        }
        etRemark.addTextChangedListener(watcher)
        etRemark.tag = watcher
    }

    interface IOnItemClickListener {
        fun onDeleteItem(dataBean: MortgageProgressSelectBean?, position: Int)

        fun onSelectPickupCar(dataBean: MortgageProgressSelectBean?, position: Int)
    }
}
