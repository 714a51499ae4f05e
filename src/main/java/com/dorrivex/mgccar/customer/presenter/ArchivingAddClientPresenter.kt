/*
 * Loads a customer list from httpApi.pigeonholeCustomerList, always called with 0, and hands it to
 * an IArchivingAddClientView. It checks connectivity, sends the request through executeRequest
 * with tag 10001, and sends the outcome to getArchivingAddClientSuccess or
 * getArchivingAddClientError. ArchivingAddClientSearchPresenter reports through the same view
 * interface and the same callbacks.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.IArchivingAddClientView
import com.dorrivex.mgccar.model.ArchivingAddClientResponse
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class ArchivingAddClientPresenter(view: IArchivingAddClientView) : BasePresenter<IArchivingAddClientView>(view) {
    fun getArchivingAddClientList() {
        // When offline with a view attached, the view gets error code 100001 and the network
        // message, and no request is made.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.getArchivingAddClientError(100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(10001, httpApi.pigeonholeCustomerList(0))
            .subscribe(object : BaseNetObserver<ArchivingAddClientResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: ArchivingAddClientResponse?) {
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingAddClientSuccess(response)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: ArchivingAddClientResponse?) {
                    // If resetLogin returns true for the error code, handling stops here and no
                    // error callback runs.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingAddClientError(requestCode, response?.error_msg)
                    }
                }

                // This is the failure without a parsed body, so only the message text goes to the
                // view and serverCode is ignored.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.getArchivingAddClientError(requestCode, message)
                    }
                }
            })
    }


}
