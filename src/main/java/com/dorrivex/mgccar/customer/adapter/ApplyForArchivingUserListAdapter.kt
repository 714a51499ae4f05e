/*
 * Lists the users under one row of an outer list, showing each user's name and product name. A tap
 * on the row or on its delete icon goes to userListClickListener along with parentPosition and the
 * row's current adapter position.
 */
package com.dorrivex.mgccar.customer.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ArchivingAddClientResponse

class ApplyForArchivingUserListAdapter(
    datalist: List<ArchivingAddClientResponse.UserInfo>,
    pPosition: Int
) : BaseQuickAdapter<ArchivingAddClientResponse.UserInfo, BaseViewHolder>(
    R.layout.item_apply_for_archiving_user_list,
    datalist.toMutableList()
) {

    /**
     * Being a var that the click lambdas read at tap time, a new value applies to later clicks
     * without rebinding.
     */
    var parentPosition = pPosition

    override fun convert(helper: BaseViewHolder, item: ArchivingAddClientResponse.UserInfo) {
        helper.setText(R.id.tv_user_name, item.name)
            .setText(R.id.tv_product_name, item.product_name)

        helper.getView<View>(R.id.ll_item).setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects moves since binding. It
            // is RecyclerView.NO_POSITION (-1) if the row is being removed.
            userListClickListener.onClickItemListener(parentPosition, helper.adapterPosition, item)
        }
        helper.getView<View>(R.id.iv_delete_user).setOnClickListener {
            userListClickListener.onDeleteUserListener(parentPosition, helper.adapterPosition, item)
        }
    }

    interface OnUserListItemClickListener {
        fun onClickItemListener(parentPosition: Int, childPosition: Int, userInfo: ArchivingAddClientResponse.UserInfo)

        fun onDeleteUserListener(parentPosition: Int, childPosition: Int, userInfo: ArchivingAddClientResponse.UserInfo)
    }

    /**
     * Must be set before the first tap on a row or delete icon, or the lateinit read throws.
     */
    lateinit var userListClickListener: OnUserListItemClickListener
}
