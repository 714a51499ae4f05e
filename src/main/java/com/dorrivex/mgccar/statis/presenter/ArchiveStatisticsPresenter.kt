/*
 * Fetches the archive statistics list for a query type and reports the outcome to the attached
 * view. A connectivity check runs first, so no request is sent while offline. Otherwise the
 * request runs under code 10001, and the observer sends data or errors back through viewCallback.
 * isRefresh is passed along unchanged so the view can tell a refresh from a later load.
 */
package com.dorrivex.mgccar.statis.presenter

import android.util.Log
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.model.ArchiveStatisticsResponse
import com.dorrivex.mgccar.statis.Iview.IArchiveStatisticsView
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

class ArchiveStatisticsPresenter(view: IArchiveStatisticsView) : BasePresenter<IArchiveStatisticsView>(view) {

    fun getArchiveStaticsList(queryType: Int, isRefresh: Boolean) {
        Log.e("testtest", "========== queryType : " + queryType + "   getArchiveStaticsList  ==========")
        // When offline, the view gets an error with code 100001 and a localized message, and the
        // method returns without sending a request.
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            viewCallback?.getArchiveStatisticsError(isRefresh, 100001, MyApplication.application.getString(R.string.str_please_check_your_network))
            return
        }

        executeRequest(10001, httpApi.statisticsPigeonholeList(queryType)).subscribe(object : BaseNetObserver<ArchiveStatisticsResponse>() {
            override fun onRequestDataReady(requestCode: Int, response: ArchiveStatisticsResponse?) {
                viewCallback?.getArchiveStatisticsSuccess(isRefresh, response!!)
            }

            override fun onRequestDataError(requestCode: Int, response: ArchiveStatisticsResponse?) {
                // If resetLogin returns true for the server error code, the view receives no error
                // callback at all.
                val result = resetLogin(response!!.error_code)
                if (result) return

                viewCallback?.getArchiveStatisticsError(isRefresh, requestCode, response!!.error_msg)
            }

            // Unlike the overload above, this one forwards the server code rather than the request
            // code.
            override fun onRequestDataError(requestCode: Int, serverCode: Int, message: String?) {
                viewCallback?.getArchiveStatisticsError(isRefresh, serverCode, message!!)
            }

        })
    }
}
