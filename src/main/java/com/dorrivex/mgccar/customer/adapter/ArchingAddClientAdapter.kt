/*
 * Shows client rows in one of two modes chosen by fromSelect. In select mode a tap toggles the
 * row's check icon, adds or removes its finance_id in userSelect, and reports the new count to
 * changeListener. Otherwise a tap goes to itemClickListener with the position and item. Selection
 * is stored by finance_id rather than position, so convert restores each icon from userSelect
 * whenever a row is rebound.
 */
package com.dorrivex.mgccar.customer.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ArchivingAddClientResponse

class ArchingAddClientAdapter(var fromSelect: Boolean, datalist: MutableList<ArchivingAddClientResponse.UserInfo>?) :
    BaseQuickAdapter<ArchivingAddClientResponse.UserInfo, BaseViewHolder>(
        R.layout.item_arching_add_client,
        datalist
    ) {
    /**
     * 选中的用户列表
     */
    var userSelect: HashSet<Int?> = HashSet()

    override fun convert(helper: BaseViewHolder, item: ArchivingAddClientResponse.UserInfo) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_product_name, item.product_name)
        val imageView = helper.getView<ImageView>(R.id.iv_select)
        helper.getView<View>(R.id.ll_item).setOnClickListener {
            if (fromSelect) {
                // The icon's new state decides between add and remove. For example, tapping an
                // unselected row with finance_id 12 selects it, adds 12, and reports 1 if the set
                // was empty.
                imageView.isSelected = !imageView.isSelected
                if (imageView.isSelected)
                    userSelect.add(item.finance_id)
                else
                    userSelect.remove(item.finance_id)
                changeListener?.onSelectChange(userSelect.size)
            } else {
                if (null != itemClickListener) {
                    itemClickListener!!.onItemClickListener(helper.adapterPosition, item)
                }
            }
        }
        // Icon state is reset from userSelect on every bind because holders are reused. Without
        // the else branch, a recycled row would keep the previous row's check.
        if (fromSelect) {
            helper.setVisible(R.id.iv_select, true)
            val imageView = helper.getView<ImageView>(R.id.iv_select)
            if (userSelect.contains(item.finance_id)) {
                imageView.isSelected = true
            } else {
                imageView.isSelected = false
            }
        } else {
            helper.setVisible(R.id.iv_select, false)
        }
    }

    fun clearUserSelect() {
        userSelect.clear()
        // Rebinding every row clears all icons to match the emptied set, and listeners are then
        // told the count is 0.
        notifyDataSetChanged()
        changeListener?.onSelectChange(userSelect.size)
    }

    /**
     * Adds an id without toggling. An id already in the set leaves the reported count unchanged.
     */
    fun addSelectId(financeId: Int) {
        userSelect.add(financeId)
        changeListener?.onSelectChange(userSelect.size)
        notifyDataSetChanged()
    }

    //选择监听
    var changeListener: OnSelectChangeListener? = null

    interface OnSelectChangeListener {
        fun onSelectChange(count: Int)
    }

    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClickListener(position: Int, userINfo: ArchivingAddClientResponse.UserInfo);
    }
}
