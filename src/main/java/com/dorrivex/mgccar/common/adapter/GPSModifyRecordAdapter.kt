/*
 * Binds each GPS modification record into a list row, showing time, approval status, approver,
 * reason, warning and a before/after comparison of GPS install type, theft insurance, insurance
 * years and GPS count. convert fills the row from the bean, turning codes into labels with
 * getGPSInstallType and getTheftInsurance and coloring formatted string resources with
 * getColorPhraseStr. A host sets itemClickListener to receive taps on the activate-GPS button,
 * which convert shows only on the first row under a set of status conditions.
 */
package com.dorrivex.mgccar.common.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.GPSModificationRecordResponse
import com.dorrivex.mgccar.util.ColorPhrase
import com.dorrivex.mgccar.util.Util

/**
 * The incoming list is copied with toMutableList, so the adapter holds its own mutable list rather
 * than the caller's.
 */
class GPSModifyRecordAdapter(data: List<GPSModificationRecordResponse.GPSModificationRecordBean>) : BaseQuickAdapter<GPSModificationRecordResponse.GPSModificationRecordBean, BaseViewHolder>(R.layout.item_gps_modify_record, data.toMutableList()) {


    override fun convert(viewHolder: BaseViewHolder, item: GPSModificationRecordResponse.GPSModificationRecordBean) {
        viewHolder
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_status, item.status_value)//审批状态
                .setText(R.id.tv_reason, item.reason)
                .setText(R.id.tv_warning, item.gps_desc)

        //审批人
        if (item.current_name.isNullOrBlank()) {
            // A null or blank current_name hides the approver line; otherwise it is shown with an
            // "Approver:" prefix.
            viewHolder.setVisible(R.id.tv_approver, false)
        } else {
            viewHolder.setVisible(R.id.tv_approver, true)
            viewHolder.setText(R.id.tv_approver, "审批人：${item.current_name}")
        }

        //修改审批进度背景色
        val tvStatus = viewHolder.getView<TextView>(R.id.tv_status)
        val background = tvStatus.background
        // mutate keeps the stroke change on this view's drawable and off others that share the
        // same drawable state; the cast requires the layout to give tv_status a GradientDrawable
        // background, or it throws.
        val drawable = background.mutate() as GradientDrawable
        drawable.setStroke(Util.dip2px(1), Util.stringcolorToIntColor(item.status_color))
        tvStatus.setTextColor(Util.stringcolorToIntColor(item.status_color))
        //修改原因
        if (item.reason.isNullOrBlank()) {
            // With no reason, the label, the text and the separator view are hidden together, so
            // no empty reason block is left.
            viewHolder.setVisible(R.id.tv_reason_lable, false)
            viewHolder.setVisible(R.id.tv_reason, false)
            viewHolder.setVisible(R.id.view, false)
        } else {
            viewHolder.setVisible(R.id.tv_reason_lable, true)
            viewHolder.setVisible(R.id.tv_reason, true)
            viewHolder.setVisible(R.id.view, true)
            viewHolder.setText(R.id.tv_reason, item.reason)
        }
        //修改前
        val beforeInstallType = context.getString(R.string.str_gps_modify_record_gps_install_type, getGPSInstallType(item.gps_install_type_old))
        viewHolder.setText(R.id.tv_before_install_type, getColorPhraseStr(beforeInstallType))
        // Old install type 0 means "not installed", so the insurance, year and count lines are
        // hidden; for example, old type 2 with theft_insurance_old -1 and year 3 hides the
        // insurance line and shows year "3" and the count.
        if (item.gps_install_type_old == 0) {
            viewHolder.setVisible(R.id.tv_before_theft_insurance, false)
            viewHolder.setVisible(R.id.tv_before_gps_count, false)
            viewHolder.setVisible(R.id.tv_before_theft_year, false)
        } else {
            if (item.theft_insurance_old != -1) {
                viewHolder.setVisible(R.id.tv_before_theft_insurance, true)
            } else {
                viewHolder.setVisible(R.id.tv_before_theft_insurance, false)
            }
            if (item.theft_insurance_year_old != -1) {
                viewHolder.setVisible(R.id.tv_before_theft_year, true)
            } else {
                viewHolder.setVisible(R.id.tv_before_theft_year, false)
            }
            viewHolder.setVisible(R.id.tv_before_gps_count, true)
            val beforeTheftInsurance = context.getString(R.string.str_gps_modify_record_gps_theft_insurance, getTheftInsurance(item.theft_insurance_old))
            viewHolder.setText(R.id.tv_before_theft_insurance, getColorPhraseStr(beforeTheftInsurance))
            val beforeTheftInsuranceYear = context.getString(R.string.str_gps_modify_record_gps_theft_year, item.theft_insurance_year_old.toString())
            viewHolder.setText(R.id.tv_before_theft_year, getColorPhraseStr(beforeTheftInsuranceYear))
            val beforeGpsCount = context.getString(R.string.str_gps_modify_record_gps_gps_count, item.gps_count_old.toString())
            viewHolder.setText(R.id.tv_before_gps_count, getColorPhraseStr(beforeGpsCount))
        }
        //修改后
        val afterInstallType = context.getString(R.string.str_gps_modify_record_gps_install_type, getGPSInstallType(item.gps_install_type_new))
        viewHolder.setText(R.id.tv_after_install_type, getColorPhraseStr(afterInstallType))
        // Same rules as the "before" block, applied to the new values.
        if (item.gps_install_type_new == 0) {
            viewHolder.setVisible(R.id.tv_after_theft_insurance, false)
            viewHolder.setVisible(R.id.tv_after_gps_count, false)
            viewHolder.setVisible(R.id.tv_after_theft_year, false)
        } else {
            if (item.theft_insurance_new != -1) {
                viewHolder.setVisible(R.id.tv_after_theft_insurance, true)
            } else {
                viewHolder.setVisible(R.id.tv_after_theft_insurance, false)
            }
            if (item.theft_insurance_year_new != -1) {
                viewHolder.setVisible(R.id.tv_after_theft_year, true)
            } else {
                viewHolder.setVisible(R.id.tv_after_theft_year, false)
            }
            viewHolder.setVisible(R.id.tv_after_gps_count, true)
            val afterTheftInsurance = context.getString(R.string.str_gps_modify_record_gps_theft_insurance, getTheftInsurance(item.theft_insurance_new))
            viewHolder.setText(R.id.tv_after_theft_insurance, getColorPhraseStr(afterTheftInsurance))
            val GPSTheftInsuranceYear = context.getString(R.string.str_gps_modify_record_gps_theft_year, item.theft_insurance_year_new.toString())
            viewHolder.setText(R.id.tv_after_theft_year, getColorPhraseStr(GPSTheftInsuranceYear))
            val afterGpsCount = context.getString(R.string.str_gps_modify_record_gps_gps_count, item.gps_count_new.toString())
            viewHolder.setText(R.id.tv_after_gps_count, getColorPhraseStr(afterGpsCount))
        }
        if (!item.gps_desc.isNullOrBlank()) {
            viewHolder.setText(R.id.tv_warning, item.gps_desc)
            viewHolder.setVisible(R.id.tv_warning, true)
        } else {
            viewHolder.setVisible(R.id.tv_warning, false)
        }
        val tvActive = viewHolder.getView<TextView>(R.id.tv_active_gps)
        // Shown only when all hold on the first row: old type 0 or 2, new type 1, status 1 or 2
        // and gps_activate_status 0; e.g. old 2, new 1, status 2, activate 0 at position 0 shows
        // it, while the same item at position 1 hides it.
        if (viewHolder.adapterPosition == 0 && (item.gps_install_type_old == 0 || item.gps_install_type_old == 2) && item.gps_install_type_new == 1 && (item.status == 1 || item.status == 2) && item.gps_activate_status == 0) {
            tvActive.visibility = View.VISIBLE
            tvActive.setOnClickListener {
                // The listener is read at click time, so it can be assigned after the row is
                // bound; while it is null the tap does nothing.
                itemClickListener?.apply {
                    onActiveGPSListener(item)
                }
            }
        } else {
            tvActive.visibility = View.GONE
        }
    }

    /**
     * Blank input returns an empty string, and any exception from ColorPhrase formatting also
     * yields an empty string, so a badly formed string shows as blank text. ColorPhrase is given
     * the {} separator, the color_666666 inner color and the black_trans_80 outer color.
     */
    fun getColorPhraseStr(str: String): CharSequence {
        if (str.isBlank()) return ""
        return try {
            ColorPhrase.from(str).innerColor(context.resources.getColor(R.color.color_666666)).outerColor(context.resources.getColor(R.color.black_trans_80)).withSeparator("{}").format()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Maps 0, 1 and 2 to "not installed", "self-installed" and "installed by the manufacturer";
     * any other code gives an empty label.
     */
    fun getGPSInstallType(status: Int): String {
        return when (status) {
            0 -> {
                "不安装"
            }
            1 -> {
                "自行安装"
            }
            2 -> {
                "厂家安装"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Maps 0 to "no" and 1 to "yes"; any other value, including -1, gives an empty label.
     */
    fun getTheftInsurance(installType: Int): String {
        return when (installType) {
            0 -> {
                "否"
            }
            1 -> {
                "是"
            }
            else -> {
                ""
            }
        }
    }

    var itemClickListener: IGPSModifyRecordClickListener? = null


    /**
     * Implemented by the host to handle the activate-GPS button for the tapped record.
     */
    interface IGPSModifyRecordClickListener {
        fun onActiveGPSListener(item: GPSModificationRecordResponse.GPSModificationRecordBean)
    }
}
