/*
 * Callbacks a view implements to receive either the archiving-details response or a nullable error
 * code and message.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse

interface IApplyFoArchivingDetailsView: BaseView {

    fun getArchivingDetailSuccess(response: ApplyForArchivingDetailsResponse?);
    fun getArchivingDetailError(errorCode: Int?, errorMsg: String?);

}
