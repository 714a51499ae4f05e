/*
 * Requests the version-description content for one version code and routes the result to
 * IAppVersionDesWindowView. It follows the same sequence as the function-details presenter: a
 * connectivity check, one executeRequest call built from httpApi.postAppVersionDesWindow, and an
 * observer whose callbacks reach the view only while viewCallback is set.
 */
package com.dorrivex.mgccar.personal.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse
import com.dorrivex.mgccar.personal.iview.IAppVersionDesWindowView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class AppVersionDesWindowPresenter(view: IAppVersionDesWindowView) :
    BasePresenter<IAppVersionDesWindowView>(view) {

    fun getAppFunction(versonCode: String) {
        // When offline, the call returns before any request is made and reports code 100001 with
        // the check-network message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            if (viewCallback != null) {// 检查网络
                viewCallback.getAppVersionDesWindwoError(
                    100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network)
                )
            }
            return
        }
        // The reply is read as an AppFunctionDetailsResponse, the same model the function-details
        // screen uses.
        executeRequest(
            121,
            httpApi.postAppVersionDesWindow(versonCode)
        ).subscribe(object : BaseNetObserver<AppFunctionDetailsResponse?>() {
            override fun onRequestDataError(
                requestCode: Int,
                response: AppFunctionDetailsResponse?
            ) {
                // An error code that resetLogin handles ends here without an error callback.
                if (resetLogin(response!!.error_code)) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback.getAppVersionDesWindwoError(requestCode, response.error_msg)
                }
            }

            // serverCode is dropped, and requestCode and message go to the view.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback.getAppVersionDesWindwoError(requestCode, message)
                }
            }

            override fun onRequestDataReady(
                requestCode: Int,
                response: AppFunctionDetailsResponse?
            ) {
                if (viewCallback != null) {
                    viewCallback.getAppVersionDesWindwoSuccess(response)
                }
            }
        })
    }
}
