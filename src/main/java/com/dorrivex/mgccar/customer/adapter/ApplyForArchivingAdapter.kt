/*
 * Renders one card per courier entry in an archiving request. Each card numbers itself from its
 * data position and writes edits of the courier number and remark straight back into its bean. It
 * forwards scan, delete and add-user taps to itemClickListener with the bean and that position,
 * and it hosts a nested list of the bean's selected users. setUserChildClick must be called before
 * rows are bound, because each bind hands the current listener to its nested adapter.
 * itemClickListener is read at tap time.
 */
package com.dorrivex.mgccar.customer.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyForArchivingBean

/**
 * 申请归档：每个快递一项（快递单号、备注、归档客户列表）
 */
class ApplyForArchivingAdapter(data: MutableList<ApplyForArchivingBean>?) :
    BaseQuickAdapter<ApplyForArchivingBean, BaseViewHolder>(R.layout.item_apply_for_archiving, data) {

    var itemClickListener: OnItemViewClickListener? = null

    private var userChildClick: ApplyForArchivingUserListAdapter.OnUserListItemClickListener? = null

    fun setUserChildClick(listener: ApplyForArchivingUserListAdapter.OnUserListItemClickListener) {
        userChildClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ApplyForArchivingBean) {
        // Subtracts the header views so the number is the data index. With one header, adapter
        // position 1 becomes 0 and the title reads 快递1.
        val position = holder.adapterPosition - headerLayoutCount
        holder.setText(R.id.tv_courier_title, "快递${position + 1}")
        bindText(holder.getView(R.id.et_courier_number), item.courierNumber) { item.courierNumber = it }
        bindText(holder.getView(R.id.et_remark), item.remark) { item.remark = it }
        // The position captured here is the one from this bind, not the row's position at tap
        // time.
        holder.getView<android.view.View>(R.id.iv_scan).setOnClickListener { itemClickListener?.scanCoruierNumber(item, position) }
        holder.getView<android.view.View>(R.id.iv_delete).setOnClickListener { itemClickListener?.deleteCoruierNumber(item, position) }
        holder.getView<android.view.View>(R.id.tv_add_user).setOnClickListener { itemClickListener?.addCompactUser(item, position) }

        val userList = holder.getView<RecyclerView>(R.id.rv_user_list)
        userList.layoutManager = LinearLayoutManager(context)
        // A null selectUser shows an empty nested list. A new adapter and layout manager are made
        // on every bind.
        val userAdapter = ApplyForArchivingUserListAdapter(item.selectUser ?: emptyList(), position)
        userChildClick?.let { userAdapter.userListClickListener = it }
        userList.adapter = userAdapter
    }

    private fun bindText(editText: EditText, value: String, onChange: (String) -> Unit) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChange(s?.toString() ?: "")
        }
        editText.addTextChangedListener(watcher)
        // The tag holds the watcher so that the next bind of this view can find and remove it.
        editText.tag = watcher
    }

    interface OnItemViewClickListener {
        fun scanCoruierNumber(bean: ApplyForArchivingBean, position: Int)

        fun deleteCoruierNumber(bean: ApplyForArchivingBean, position: Int)

        fun addCompactUser(bean: ApplyForArchivingBean, position: Int)
    }
}
