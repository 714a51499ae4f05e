/*
 * Declares the callbacks a view implements to receive either the organization list response or an
 * error code and message.
 */
package com.dorrivex.mgccar.gps.iview

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse

/**
 *  GPS管理 ----> 添加GPS申请（单台/批量）   GPS申请   ---> 机构申请
 */
interface IApplyGpsOrganizationNewView : BaseView {
    fun postGpsOrgListSuccess(response: ApplyGpsOrganizationNewResponse?)
    fun postGpsOrgListError(errorCode: Int?, errorMsg: String?)
}
