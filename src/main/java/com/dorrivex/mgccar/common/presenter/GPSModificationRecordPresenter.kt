/*
 * Sends two network requests for a finance id, one that changes the GPS location and one that
 * fetches the GPS modification records, and reports each outcome to the view callback. Each method
 * first checks connectivity, then runs the request through executeRequest with its own request
 * code and subscribes a BaseNetObserver. That observer maps success, an error response and a
 * transport failure onto the matching view methods.
 */
package com.dorrivex.mgccar.common.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.common.iview.IGPSModificationRecordView
import com.dorrivex.mgccar.model.GPSModificationRecordResponse
import com.dorrivex.mgccar.model.GPSModifyResponse
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class GPSModificationRecordPresenter(view: IGPSModificationRecordView) : BasePresenter<IGPSModificationRecordView>(view) {

    /**
     * 修改gps 位置
     */
    fun gpsModification(financeId: Long) {
        // When offline with a view attached, the view gets code 100001 and the localized
        // check-your-network text, and no request is sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.modicyGpsError(100001, MyApplication.application
                    .getString(R.string.str_please_check_your_network))
            return
        }

        // Request code 1001 tags this call; if executeRequest returns null, nothing is subscribed
        // and no callback fires.
        executeRequest(1001, httpApi.postGPSModify(financeId))?.subscribe(object : BaseNetObserver<GPSModifyResponse?>() {
            override fun onRequestDataReady(requestCode: Int, response: GPSModifyResponse?) {
                viewCallback?.modifyGPSSuccess(response)
            }

            override fun onRequestDataError(requestCode: Int, response: GPSModifyResponse?) {
                // A true result from resetLogin means the error code was handled as a login reset,
                // so the view is not told about it.
                val result: Boolean = resetLogin(response!!.error_code)
                if (result) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback!!.modicyGpsError(response.error_code, response.error_msg)
                }
            }

            // Failures without a parsed response report the request code and message; serverCode
            // is not used.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback!!.modicyGpsError(requestCode, message)
                }
            }
        })
    }

    /**
     * 获取修改记录
     */
    fun getModifyRecordList(financeId: Long) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.getGPSModifyRecordListError(100001, MyApplication.application
                    .getString(R.string.str_please_check_your_network))
            return
        }
        // Request code 1011 tags the record-list call.
        executeRequest(1011, httpApi.postGPSModifyList(financeId))?.subscribe(object : BaseNetObserver<GPSModificationRecordResponse?>() {
            override fun onRequestDataReady(requestCode: Int, response: GPSModificationRecordResponse?) {
                viewCallback?.getGPSModifyRecordListSuccess(response)
            }

            override fun onRequestDataError(requestCode: Int, response: GPSModificationRecordResponse?) {
                val result: Boolean = resetLogin(response!!.error_code)
                if (result) {
                    return
                }
                if (viewCallback != null) {
                    // The view receives the request code (1011) rather than the response's
                    // error_code, unlike the modify path.
                    viewCallback!!.getGPSModifyRecordListError(requestCode, response?.error_msg)
                }
            }

            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback!!.getGPSModifyRecordListError(requestCode, message)
                }
            }
        })
    }
}
