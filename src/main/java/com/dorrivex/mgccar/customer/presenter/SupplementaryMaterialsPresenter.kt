/*
 * Posts supplementary materials, given as a key-value map, and reports the result to an
 * ISupplementaryMaterialsView. A connectivity check runs first. Then
 * postRequestSupplementaryMaterials is sent through executeRequest with tag 1001, and an anonymous
 * BaseNetObserver calls postSupplementaryMagerialsSuccess or postSupplementaryMagerialsError
 * depending on the reply.
 */
package com.dorrivex.mgccar.customer.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.customer.view.ISupplementaryMaterialsView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver
import com.qmaiche.networklib.entity.BaseResponse

class SupplementaryMaterialsPresenter(view: ISupplementaryMaterialsView) : BasePresenter<ISupplementaryMaterialsView>(view) {

    /**
     * The caller fills the map, and this method passes it to httpApi without adding, removing or
     * checking keys.
     */
    fun postSupplementaryMaterials(map: MutableMap<String, Any>) {
        // Offline with a view attached, the view gets error 100001 and the network message, and
        // nothing is posted.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application) && viewCallback != null) {
            viewCallback!!.postSupplementaryMagerialsError(100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }
        executeRequest(1001, httpApi.postRequestSupplementaryMaterials(map))
            .subscribe(object : BaseNetObserver<BaseResponse?>() {
                override fun onRequestDataReady(requestCode: Int, response: BaseResponse?) {
                    if (viewCallback != null) {
                        viewCallback!!.postSupplementaryMagerialsSuccess(response)
                    }
                }

                override fun onRequestDataError(requestCode: Int, response: BaseResponse?) {
                    // When resetLogin returns true for this error code, the failure is not
                    // reported to the view.
                    val result = resetLogin(response!!.error_code)
                    if (result) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback!!.postSupplementaryMagerialsError(requestCode, response?.error_msg)
                    }
                }

                // Only requestCode and message reach the view here, and serverCode is dropped.
                override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback!!.postSupplementaryMagerialsError(requestCode, message)
                    }
                }
            })
    }


}
