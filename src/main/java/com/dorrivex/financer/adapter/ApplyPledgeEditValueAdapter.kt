/*
 * Binds each PledgeData entry to a row with its version_name, a low-stock icon and a count field,
 * and keeps that field and the entry's applyCount in step. Every bind attaches a fresh
 * ApplyPledgeTextWatcher, which accepts counts from 1 to 30 and rolls anything else back.
 */
package com.dorrivex.financer.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.Util

class ApplyPledgeEditValueAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.PledgeData>) :
    BaseQuickAdapter<ApplyGpsOrganizationNewResponse.PledgeData, BaseViewHolder>(
        R.layout.item_apply_edit_value, data
    ) {

    override fun convert(
        viewHolder: BaseViewHolder,
        pledgeDate: ApplyGpsOrganizationNewResponse.PledgeData
    ) {
        viewHolder.setText(R.id.tv_value_name, pledgeDate.version_name)
        val tvValueName = viewHolder.getView<TextView>(R.id.tv_value_name)
        // An inventory of 10 or less adds the warning icon after the name. The else branch removes
        // it from rows recycled from an earlier entry.
        if (pledgeDate.inventory <= 10) {
            var draw = context.resources.getDrawable(R.drawable.icon_inventory_warning)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first.
            draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
            tvValueName.setCompoundDrawables(null, null, draw, null)
        } else {
            tvValueName.setCompoundDrawables(null, null, null, null)
        }
        val edtValue = viewHolder.getView<EditText>(R.id.edt_value)
        // The watcher of a recycled view is kept in its tag so it can be detached here
        if (edtValue.tag is ApplyPledgeTextWatcher) {
            edtValue.removeTextChangedListener(edtValue.tag as ApplyPledgeTextWatcher)
        }
        // Detaching before this setText and attaching after it stops the fill from writing into
        // the previous entry or validating the bound value.
        edtValue.setText(pledgeDate.applyCount)
        val applyPledgeTextWatcher = ApplyPledgeTextWatcher(pledgeDate, edtValue)
        edtValue.addTextChangedListener(applyPledgeTextWatcher)
        edtValue.tag = applyPledgeTextWatcher
    }

    class ApplyPledgeTextWatcher(
        data: ApplyGpsOrganizationNewResponse.PledgeData,
        edt: EditText
    ) : TextWatcher {
        var pledgeData: ApplyGpsOrganizationNewResponse.PledgeData = data
        var et: EditText = edt

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // An empty field stores an empty applyCount and skips the range check and the toast.
            if (TextUtils.isEmpty(editable.toString())) {
                pledgeData.applyCount = ""
                return
            }
            val count = Util.stringToInterger(editable.toString())
            // Example: typing 31 while applyCount is "12" keeps "12". The setText below re-enters
            // this watcher, which stores "12" and stops. If the stored count is out of range as
            // well, it is cleared and the re-entry takes the empty branch.
            if (count <= 0 || count > 30) {
                ToastUtils.showShort("每种类型最多领取30个，请填写正确的数量")
                val labelCount = Util.stringToInterger(pledgeData.applyCount)
                if (labelCount <= 0 || labelCount > 30) {
                    pledgeData.applyCount = ""
                }
                et.setText(pledgeData.applyCount)
                pledgeData.applyCount?.let { et.setSelection(it.length) }
            } else {
                pledgeData.applyCount = editable.toString()
            }

        }
    }
}
