/*
 * Commits a mortgage progress update, given as one string, and reports the result to an
 * IMortgageProgressView. After a connectivity check, pigeonholeScheduleCommit is sent through
 * executeRequest with tag 1111. An anonymous BaseNetObserver then calls
 * commitMortgageProgressSuccess or commitMortgageProgressError.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.IMortgageProgressView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver
import com.qmaiche.networklib.entity.BaseResponse

class MortgageProgressPresenter(view: IMortgageProgressView) : BasePresenter<IMortgageProgressView>(view) {

    fun commitMortgageProgress(data: String) {
        // The offline branch runs only if a view is attached. It reports 100001 with the network
        // message and skips the request.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.commitMortgageProgressError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(1111, httpApi.pigeonholeScheduleCommit(data))
            .subscribe(object : BaseNetObserver<BaseResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: BaseResponse?) {
                    if (viewCallback != null) {
                        // The response is passed on as the nullable type it arrives as. The view
                        // must handle a null body.
                        viewCallback!!.commitMortgageProgressSuccess(response)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: BaseResponse?) {
                    // A true result from resetLogin for this error code stops processing, and no
                    // error callback is made.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.commitMortgageProgressError(requestCode, response?.error_msg)
                    }
                }

                // Only the message text is forwarded. serverCode is not given to the view.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.commitMortgageProgressError(requestCode, message)
                    }
                }
            })
    }
}
