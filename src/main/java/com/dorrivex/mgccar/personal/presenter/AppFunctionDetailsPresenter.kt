/*
 * Fetches function details for a version code and type and hands the outcome to the attached view.
 * getAppFunction checks connectivity first, then runs one request through executeRequest and
 * subscribes a BaseNetObserver whose three callbacks each forward to the view only while
 * viewCallback is non-null.
 */
package com.dorrivex.mgccar.personal.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse
import com.dorrivex.mgccar.personal.iview.IAppFunctionDetailsView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class AppFunctionDetailsPresenter(view: IAppFunctionDetailsView) :
    BasePresenter<IAppFunctionDetailsView>(view) {

    fun getAppFunction(versonCode: String, type: Int) {
        // When offline, no request is made and the view gets error code 100001 with the localized
        // check-network text.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            if (viewCallback != null) {// 检查网络
                viewCallback.getDetailsError(
                    100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network)
                )
            }
            return
        }
        executeRequest(
            11121,
            httpApi.getAppFunctionDetails(versonCode, type)
        ).subscribe(object : BaseNetObserver<AppFunctionDetailsResponse?>() {
            override fun onRequestDataError(
                requestCode: Int,
                response: AppFunctionDetailsResponse?
            ) {
                // If resetLogin accepts the error code, the view is not notified at all.
                if (resetLogin(response!!.error_code)) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback.getDetailsError(requestCode, response.error_msg)
                }
            }

            // The view receives requestCode, not serverCode, as its error code.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback.getDetailsError(requestCode, message)
                }
            }

            // A null response is passed straight to the view as a success.
            override fun onRequestDataReady(
                requestCode: Int,
                response: AppFunctionDetailsResponse?
            ) {
                if (viewCallback != null) {
                    viewCallback.getDetailsSuccess(response)
                }
            }
        })
    }
}
