/*
 * Binds each archive material item to a row showing its name and a status label whose text, fill,
 * border and text color are chosen from the item's flag. Flags 0 and 1 each get their own colors,
 * while flags 2, 3 and 4 share one color set and differ only in label text.
 */
package com.dorrivex.mgccar.customer.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse.MaterialListBean
import com.dorrivex.mgccar.util.Util

/**
 * 档案信息适配器
 */
class ArchiveInfoAdapter(data: MutableList<MaterialListBean>) :
    BaseQuickAdapter<MaterialListBean, BaseViewHolder>(R.layout.item_archive_info, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: MaterialListBean) {
        viewHolder.setText(R.id.tv_name, bean.name)
        val tvLable = viewHolder.getView<TextView>(R.id.tv_lable)

        // 获取TextView的背景
        val background = tvLable.background
        // mutate() gives this row its own copy of the background's state, so recoloring does not
        // spread to other views built from the same drawable resource. The cast requires
        // tv_lable's background to be a GradientDrawable and throws otherwise.
        val drawable = background.mutate() as GradientDrawable

        // Each branch sets text, fill, a stroke of width Util.dip2px(1) and text color together,
        // so moving a recycled row between flags 0 to 4 replaces all four.
        if (bean.flag == 0) {
            viewHolder.setText(R.id.tv_lable, "待归档")
            // 设置背景色
            drawable.setColor(Color.parseColor("#FFF2F2F2"))
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#FF999999"))
            tvLable.setTextColor(Color.parseColor("#FF999999"))
        } else if (bean.flag == 1) {
            viewHolder.setText(R.id.tv_lable, "审核中")
            // 设置背景色
            drawable.setColor(Color.parseColor("#FFFFFDF8"))
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#FFFDA32B"))
            tvLable.setTextColor(Color.parseColor("#FFFDA32B"))
        } else if (bean.flag == 2) {
            viewHolder.setText(R.id.tv_lable, "已收到")
            // 设置背景色
            drawable.setColor(Color.parseColor("#FFF4FFFD"))
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#FF35C094"))
            tvLable.setTextColor(Color.parseColor("#FF35C094"))
        } else if (bean.flag == 3) {
            viewHolder.setText(R.id.tv_lable, "已邮寄")
            // 设置背景色
            drawable.setColor(Color.parseColor("#FFF4FFFD"))
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#FF35C094"))
            tvLable.setTextColor(Color.parseColor("#FF35C094"))
        } else if (bean.flag == 4) {
            viewHolder.setText(R.id.tv_lable, "已归档")
            // 设置背景色
            drawable.setColor(Color.parseColor("#FFF4FFFD"))
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#FF35C094"))
            tvLable.setTextColor(Color.parseColor("#FF35C094"))
        }

    }

}
