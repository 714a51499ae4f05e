/*
 * Callbacks a view implements to receive the outcome, success or error code and message, of
 * loading the GPS modification record list and of submitting a GPS modification.
 */
package com.dorrivex.mgccar.common.iview

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.GPSModificationRecordResponse
import com.dorrivex.mgccar.model.GPSModifyResponse

interface IGPSModificationRecordView : BaseView {
    fun getGPSModifyRecordListSuccess(response: GPSModificationRecordResponse?)
    fun getGPSModifyRecordListError(errorCode: Int, errorMsg: String?)
    fun modifyGPSSuccess(response: GPSModifyResponse?)
    fun modicyGpsError(errorCode: Int, errorMsg: String?)
}
