/*
 * Runs a quick product check for one organization ID and reports the result to an
 * IProductDetailCheckFastView. A connectivity check comes first. Then checkProductFast is sent
 * through executeRequest with tag 100011, and the reply is sent to checkFastSuccess or
 * checkFastError. Unlike some callers of httpApi, this method takes the organization ID as a Long.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.IProductDetailCheckFastView
import com.dorrivex.mgccar.model.ProductDetailCheckFastResponse
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class ProductDetailCheckFastPresenter(view: IProductDetailCheckFastView) : BasePresenter<IProductDetailCheckFastView>(view) {


    fun checkProductFast(organizationId: Long) {
        // If the device is offline and a view is attached, the view gets 100001 and the network
        // message, and the check is not sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.checkFastError(100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(100011, httpApi.checkProductFast(organizationId))
            .subscribe(object : BaseNetObserver<ProductDetailCheckFastResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: ProductDetailCheckFastResponse?) {
                    if (viewCallback != null) {
                        viewCallback!!.checkFastSuccess(response)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: ProductDetailCheckFastResponse?) {
                    // If resetLogin returns true for the server's error code, the method returns
                    // without calling checkFastError.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.checkFastError(requestCode, response?.error_msg)
                    }
                }

                // Without a response body, the view gets the message only, and serverCode goes
                // unused.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.checkFastError(requestCode, message)
                    }
                }
            })
    }


}
