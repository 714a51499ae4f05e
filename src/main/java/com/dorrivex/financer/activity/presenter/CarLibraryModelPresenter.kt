/*
 * Fetches the car models of one series and reports the result to an ICarLibraryModelView.
 * getModellist checks connectivity first, then builds the request from the http api and runs it
 * through executeRequest under request code 11101. Each observer callback then goes to the view's
 * success or error method. Every callback checks viewCallback for null, so results are dropped
 * when no view is set.
 */
package com.dorrivex.financer.activity.presenter

import com.dorrivex.financer.activity.iview.ICarLibraryModelView
import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class CarLibraryModelPresenter(view: ICarLibraryModelView) : BasePresenter<ICarLibraryModelView>(view) {

    fun getModellist(carUse: Int, seriesId: Long) {
        // When offline, the view gets error code 100001 with the localized network message, and no
        // request is sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.getApplicationContext())) {
            if (viewCallback != null) {
                viewCallback!!.getModelListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network))
            }
            return
        }
        val request = getHttpApi().postCarLibarayModelList(carUse, seriesId)

        executeRequest(11101, request).subscribe(object : BaseNetObserver<CarLibraryModelResponse?>() {
            override fun onRequestDataReady(requestCode: Int, response: CarLibraryModelResponse?) {
                if (viewCallback != null) {
                    viewCallback!!.getModelListSuccess(response)
                }
            }

            override fun onRequestDataError(requestCode: Int, response: CarLibraryModelResponse?) {
                // If resetLogin returns true for the server's error_code, handling stops here and
                // the view hears nothing.
                val isReLogin = resetLogin(response!!.error_code)
                if (isReLogin) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback!!.getModelListError(requestCode, response.error_msg)
                }
            }

            // For this error path the view gets the request code, not serverCode, as its error
            // code.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback!!.getModelListError(requestCode, message)
                }
            }
        })
    }
}
