/*
 * Callbacks reporting whether posting supplementary materials succeeded, with the base response,
 * or failed, with code and message.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.qmaiche.networklib.entity.BaseResponse

interface ISupplementaryMaterialsView: BaseView {

    fun postSupplementaryMagerialsSuccess(response: BaseResponse?);

    fun postSupplementaryMagerialsError(errorCode: Int?, errorMsg: String?);

}
