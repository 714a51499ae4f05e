/*
 * Callbacks a view implements to receive the add-client archiving response, or a nullable error
 * code and message.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.ArchivingAddClientResponse

interface IArchivingAddClientView: BaseView {

    fun getArchivingAddClientSuccess(response: ArchivingAddClientResponse?);
    fun getArchivingAddClientError(errorCode: Int?, errorMsg: String?);

}
