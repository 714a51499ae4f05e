/*
 * Callbacks for committing mortgage progress: a nullable base response on success, or an error
 * code and message.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.qmaiche.networklib.entity.BaseResponse

interface IMortgageProgressView: BaseView {

    fun commitMortgageProgressSuccess(response: BaseResponse?);

    fun commitMortgageProgressError(errorCode: Int, errorMsg: String?);

}
