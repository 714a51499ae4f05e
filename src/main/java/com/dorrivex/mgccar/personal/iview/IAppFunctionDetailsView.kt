/*
 * Declares the two callbacks a view receives when a function-details request succeeds or fails.
 */
package com.dorrivex.mgccar.personal.iview

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse

interface IAppFunctionDetailsView : BaseView {
    fun getDetailsSuccess(response: AppFunctionDetailsResponse?)
    fun getDetailsError(errorCode: Int, errorMsg: String?)
}
