/*
 * Binds each CompactData entry to a row that shows its version_name, a low-stock icon and a count
 * field, and keeps that field and the entry's applyCount in step. Each bind gives the field a
 * fresh ApplyCompactTextWatcher, which accepts counts from 1 to 30 and rolls anything else back.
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

class ApplyCompactEditValueAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.CompactData>) :
    BaseQuickAdapter<ApplyGpsOrganizationNewResponse.CompactData, BaseViewHolder>(
        R.layout.item_apply_edit_value, data
    ) {

    override fun convert(
        viewHolder: BaseViewHolder,
        compactDate: ApplyGpsOrganizationNewResponse.CompactData
    ) {
        viewHolder.setText(R.id.tv_value_name, compactDate.version_name)
        val tvValueName = viewHolder.getView<TextView>(R.id.tv_value_name)
        // An inventory of 10 or less adds the warning icon after the name. The else branch clears
        // it because a recycled row may still show it.
        if (compactDate.inventory <= 10) {
            var draw = context.resources.getDrawable(R.drawable.icon_inventory_warning)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
            tvValueName.setCompoundDrawables(null, null, draw, null)
        } else {
            tvValueName.setCompoundDrawables(null, null, null, null)
        }
        val edtValue = viewHolder.getView<EditText>(R.id.edt_value)
        // The watcher of a recycled view is kept in its tag so it can be detached here
        if (edtValue.tag is ApplyCompactTextWatcher) {
            edtValue.removeTextChangedListener(edtValue.tag as ApplyCompactTextWatcher)
        }
        // Detaching before this setText and attaching after it keeps the fill from writing into
        // the previous entry or running validation on the bound value.
        edtValue.setText(compactDate.applyCount)
        val applyCompactTextWatcher = ApplyCompactTextWatcher(compactDate, edtValue)
        edtValue.addTextChangedListener(applyCompactTextWatcher)
        edtValue.tag = applyCompactTextWatcher
    }

    class ApplyCompactTextWatcher(
        data: ApplyGpsOrganizationNewResponse.CompactData,
        edt: EditText
    ) : TextWatcher {
        var compactData: ApplyGpsOrganizationNewResponse.CompactData = data
        var et: EditText = edt

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (TextUtils.isEmpty(editable.toString())) {
                compactData.applyCount = ""
                return
            }
            val count = Util.stringToInterger(editable.toString())
            // Example: typing 40 while applyCount is "5" keeps "5". setText then re-enters this
            // watcher, which stores "5" again and stops. If the stored count is also out of range,
            // it is cleared and the re-entry takes the empty branch.
            if (count <= 0 || count > 30) {
                ToastUtils.showShort("每种类型最多领取30个，请填写正确的数量")
                val labelCount = Util.stringToInterger(compactData.applyCount)
                if (labelCount <= 0 || labelCount > 30) {
                    compactData.applyCount = ""
                }
                et.setText(compactData.applyCount)
                compactData.applyCount?.let { et.setSelection(it.length) }
            } else {
                compactData.applyCount = editable.toString()
            }

        }
    }
}
