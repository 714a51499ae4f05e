/*
 * Loads the car library's brand list, and the series list of one brand, and reports the results to
 * an ICarLibraryView. Both methods follow the same path. First, a connectivity check fails fast
 * with code 100001. Next, a request built from the http api runs through executeRequest. Last, an
 * observer sends each outcome to the matching success or error method. Brand requests use request
 * code 10001 and series requests use 10101, which keeps the two calls apart. Every callback checks
 * viewCallback for null before calling it.
 */
package com.dorrivex.financer.activity.presenter

import com.dorrivex.financer.activity.iview.ICarLibraryView
import com.dorrivex.financer.model.CarLibraryBrandResponse
import com.dorrivex.financer.model.CarLibrarySeriesResponse
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class CarLibraryPresenter(view: ICarLibraryView) : BasePresenter<ICarLibraryView>(view) {

    /**
     * carUse goes unchanged into the brand request; the view hears the result only through the
     * brand callbacks.
     */
    fun getBrandlist(carUse: Int) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.getApplicationContext())) {
            if (viewCallback != null) {
                viewCallback!!.getBrandListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network))
            }
            return
        }
        val request = getHttpApi().postCarLibarayBrandList(carUse)

        executeRequest(10001, request).subscribe(object : BaseNetObserver<CarLibraryBrandResponse?>() {
            override fun onRequestDataReady(requestCode: Int, response: CarLibraryBrandResponse?) {
                if (viewCallback != null) {
                    viewCallback!!.getBrandListSuccess(response)
                }
            }

            override fun onRequestDataError(requestCode: Int, response: CarLibraryBrandResponse?) {
                // If resetLogin returns true for the server's error_code, handling ends here and
                // no brand error reaches the view.
                val isReLogin = resetLogin(response!!.error_code)
                if (isReLogin) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback!!.getBrandListError(requestCode, response.error_msg)
                }
            }

            // For errors that come without a parsed response, the view gets the request code and
            // message; serverCode is not passed on.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback!!.getBrandListError(requestCode, message)
                }
            }
        })
    }


    /**
     * This works like getBrandlist, except that brandId is added to the request and results go to
     * the series callbacks.
     */
    fun getSerieslist(carUse: Int, brandId: Long) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.getApplicationContext())) {
            if (viewCallback != null) {
                viewCallback!!.getSeriesListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network))
            }
            return
        }
        val request = getHttpApi().postCarLibaraySeriesList(carUse, brandId)

        executeRequest(10101, request).subscribe(object : BaseNetObserver<CarLibrarySeriesResponse?>() {
            override fun onRequestDataReady(requestCode: Int, response: CarLibrarySeriesResponse?) {
                if (viewCallback != null) {
                    viewCallback!!.getSeriesListSuccess(response)
                }
            }

            override fun onRequestDataError(requestCode: Int, response: CarLibrarySeriesResponse?) {
                // If resetLogin returns true, the series error is dropped; otherwise the view gets
                // the request code with the server's error_msg.
                val isReLogin = resetLogin(response!!.error_code)
                if (isReLogin) {
                    return
                }
                if (viewCallback != null) {
                    viewCallback!!.getSeriesListError(requestCode, response.error_msg)
                }
            }

            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                if (viewCallback != null) {
                    viewCallback!!.getSeriesListError(requestCode, message)
                }
            }
        })
    }
}
