/*
 * Callbacks for an archiving submit: success gets a non-null base response, and failure gets a
 * non-null error code.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.qmaiche.networklib.entity.BaseResponse

interface IApplyForArchivingView: BaseView {

    fun archivingSubmitSuccess(response: BaseResponse);

    fun archivingSubmitError(errorCode: Int, errorMsg: String?);

}
