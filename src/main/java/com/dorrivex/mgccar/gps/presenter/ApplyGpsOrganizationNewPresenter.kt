/*
 * Requests the organization list for a GPS application and forwards the result to the attached
 * view. postGpsOrgList first checks connectivity and, when offline, reports an error right away
 * without sending anything. Otherwise it runs the request through executeRequest with flag 100. It
 * subscribes an observer whose three callbacks map a success, a server error body or a transport
 * error onto the view's two methods. Each callback checks viewCallback for null before calling it.
 */
package com.dorrivex.mgccar.gps.presenter

import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.base.BasePresenter
import com.dorrivex.mgccar.base.MyApplication
import com.dorrivex.mgccar.gps.iview.IApplyGpsOrganizationNewView
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse
import com.dorrivex.mgccar.util.NetworkUtil
import com.qmaiche.networklib.entity.BaseNetObserver

/**
 *  GPS管理 ----> 添加GPS申请（单台/批量）   GPS申请   ---> 机构申请  查看性能等机构
 */
class ApplyGpsOrganizationNewPresenter(view: IApplyGpsOrganizationNewView) : BasePresenter<IApplyGpsOrganizationNewView>(view) {

    /**
     * 获取机构
     */
    fun postGpsOrgList(map: Map<String, String>) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.application.applicationContext)) {
            if (viewCallback != null) {
                viewCallback.postGpsOrgListError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network))
            }
            return
        }

        executeRequest(100, httpApi.getApplyGpsOrganization(map))
            .subscribe(object : BaseNetObserver<ApplyGpsOrganizationNewResponse?>() {
                public override fun onRequestDataReady(flag: Int, value: ApplyGpsOrganizationNewResponse?) {
                    if (viewCallback != null) {
                        viewCallback.postGpsOrgListSuccess(value)
                    }
                }

                public override fun onRequestDataError(flag: Int, value: ApplyGpsOrganizationNewResponse?) {
                    // A server error first goes to resetLogin with its error_code, and if that
                    // returns true the view gets no callback. value is assumed non-null here.
                    val resetLogin = resetLogin(value!!.error_code)
                    if (resetLogin) {
                        return
                    }
                    if (viewCallback != null) {
                        viewCallback.postGpsOrgListError(flag, value.error_msg)
                    }
                }

                public override fun onRequestDataError(flag: Int, code: Int, message: String?) {
                    if (viewCallback != null) {
                        viewCallback.postGpsOrgListError(flag, message)
                    }
                }
            })
    }
}
