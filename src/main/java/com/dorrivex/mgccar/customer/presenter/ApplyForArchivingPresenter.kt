/*
 * Submits an archiving application, given as one prepared string, and reports success or failure
 * to the view. After a connectivity check, pigeonholeSubmit is sent through executeRequest with
 * tag 10001. An anonymous BaseNetObserver then calls archivingSubmitSuccess or
 * archivingSubmitError.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.IApplyForArchivingView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver
import com.qmaiche.networklib.entity.BaseResponse

class ApplyForArchivingPresenter(view: IApplyForArchivingView) : BasePresenter<IApplyForArchivingView>(view) {

    /**
     * data goes to httpApi.pigeonholeSubmit unchanged. This presenter neither builds nor checks
     * it.
     */
    fun submitPigeonhole(data: String) {
        // The request is skipped only when the device is offline and a view is attached. In that
        // case the view receives 100001 and the network message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.archivingSubmitError(100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(10001, httpApi.pigeonholeSubmit(data))
            .subscribe(object : BaseNetObserver<BaseResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: BaseResponse?) {
                    if (viewCallback != null) {
                        viewCallback!!.archivingSubmitSuccess(response!!)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: BaseResponse?) {
                    // A true result from resetLogin for this error code ends the handling, and the
                    // view is not told about the failure.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.archivingSubmitError(requestCode, response?.error_msg)
                    }
                }

                // The message string is all the view gets here, and serverCode is not forwarded.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.archivingSubmitError(requestCode, message)
                    }
                }
            })
    }
}
