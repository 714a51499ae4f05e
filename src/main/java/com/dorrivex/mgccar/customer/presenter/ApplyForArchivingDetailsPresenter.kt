/*
 * Fetches archiving detail data for one finance ID, organization ID and order number, and reports
 * the outcome to the view. The single method checks connectivity first. It then sends
 * httpApi.pigeonholeFileList through executeRequest, and an anonymous BaseNetObserver sends the
 * result to the view's success or error callback.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.IApplyFoArchivingDetailsView
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class ApplyForArchivingDetailsPresenter(view: IApplyFoArchivingDetailsView) : BasePresenter<IApplyFoArchivingDetailsView>(view) {
    fun getArchivingAddClientList(financeId: Int, organizationId: Int, orderNo: Long) {
        // If the device is offline and a view is attached, the view gets code 100001 with the
        // localized network message, and nothing is sent. If viewCallback is already null, this
        // check does not apply and the request still goes out.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.getArchivingDetailError(100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(10001, httpApi.pigeonholeFileList(financeId, organizationId, orderNo))
            .subscribe(object : BaseNetObserver<ApplyForArchivingDetailsResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: ApplyForArchivingDetailsResponse?) {
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingDetailSuccess(response)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: ApplyForArchivingDetailsResponse?) {
                    // When resetLogin returns true for the server's error code, the method returns
                    // early and the view gets no error callback.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingDetailError(requestCode, response?.error_msg)
                    }
                }

                // This overload has no response body. serverCode is dropped, and only requestCode
                // and message reach the view.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingDetailError(requestCode, message)
                    }
                }
            })
    }


}
