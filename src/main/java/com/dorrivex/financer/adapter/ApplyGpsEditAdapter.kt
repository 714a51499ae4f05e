/*
 * Binds each LabelData entry to a row with its name and two count fields, one for wired and one
 * for wireless, and each field is kept in step with the entry by its own ApplyGpsTextWatcher.
 * Counts from 1 to 10 are stored as typed. Anything else shows a toast and rolls the field back to
 * the last accepted count, or clears it.
 */
package com.dorrivex.financer.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.Util

class ApplyGpsEditAdapter(data: MutableList<ApplyGpsOrganizationNewResponse.LabelData>) :
    BaseQuickAdapter<ApplyGpsOrganizationNewResponse.LabelData, BaseViewHolder>(
        R.layout.item_apply_gps_edit, data
    ) {

    override fun convert(
        viewHolder: BaseViewHolder,
        labelData: ApplyGpsOrganizationNewResponse.LabelData
    ) {
        viewHolder.setText(R.id.tv_name, labelData.name)
        val edtWireless = viewHolder.getView<EditText>(R.id.edt_wireless)
        val edtWired = viewHolder.getView<EditText>(R.id.edt_wired)
        // Both old watchers are detached before either field is filled, so the setText calls below
        // neither write into the entry the row showed before nor trigger validation. Each tag then
        // holds the new watcher for the next bind.
        if (edtWireless.tag is TextWatcher) {
            edtWireless.removeTextChangedListener(edtWireless.tag as TextWatcher)
        }
        if (edtWired.tag is TextWatcher) {
            edtWired.removeTextChangedListener(edtWired.tag as TextWatcher)
        }
        edtWired.setText(labelData.wiredCount)
        edtWireless.setText(labelData.wirelessCount)
        // edtWired gets type 1 and edtWireless gets type 0, which matches the branch each watcher
        // takes in afterTextChanged.
        val edtWiredTextWatcher = ApplyGpsTextWatcher(labelData, 1, edtWired)
        edtWired.addTextChangedListener(edtWiredTextWatcher)
        edtWired.tag = edtWiredTextWatcher

        val edtWirelessTextWatcher = ApplyGpsTextWatcher(labelData, 0, edtWireless)
        edtWireless.addTextChangedListener(edtWirelessTextWatcher)
        edtWireless.tag = edtWirelessTextWatcher
    }

    // type 0 edits the wireless count, any other value the wired count
    class ApplyGpsTextWatcher(
        data: ApplyGpsOrganizationNewResponse.LabelData,
        type: Int,
        edt: EditText
    ) : TextWatcher {
        /**
         * These are set once here. convert builds a new watcher on every bind rather than
         * reassigning them.
         */
        var labelData: ApplyGpsOrganizationNewResponse.LabelData = data
        var type: Int = type
        var et: EditText = edt

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (type == 0) {
                // An empty field is allowed and is stored as an empty wirelessCount, with no
                // toast.
                if (TextUtils.isEmpty(editable.toString())) {
                    labelData.wirelessCount = ""
                    return
                }
                val count = Util.stringToInterger(editable.toString())
                // Example: typing 12 while wirelessCount is "3" keeps "3". setText re-enters this
                // watcher, which stores "3" and returns, and the cursor is then put at the end. If
                // the stored count is itself out of range, it becomes empty and the re-entry takes
                // the empty branch.
                if (count <= 0 || count > 10) {
                    ToastUtils.showShort("每种类型最多领取10个，请填写正确的数量")
                    val labelCount = Util.stringToInterger(labelData.wirelessCount)
                    if (labelCount <= 0 || labelCount > 10) {
                        labelData.wirelessCount = ""
                    }
                    et.setText(labelData.wirelessCount)
                    labelData.wirelessCount?.let { et.setSelection(it.length) }
                } else {
                    labelData.wirelessCount = editable.toString()
                }
            } else {
                // The wired branch applies the same empty handling and the same 1 to 10 range to
                // wiredCount.
                if (TextUtils.isEmpty(editable.toString())) {
                    labelData.wiredCount = ""
                    return
                }
                val count = Util.stringToInterger(editable.toString())
                if (count <= 0 || count > 10) {
                    ToastUtils.showShort("每种类型最多领取10个，请填写正确的数量")
                    val labelCount = Util.stringToInterger(labelData.wiredCount)
                    if (labelCount <= 0 || labelCount > 10) {
                        labelData.wiredCount = ""
                    }
                    et.setText(labelData.wiredCount)
                    labelData.wiredCount?.let { et.setSelection(it.length) }
                } else {
                    labelData.wiredCount = editable.toString()
                }
            }

        }
    }

}
