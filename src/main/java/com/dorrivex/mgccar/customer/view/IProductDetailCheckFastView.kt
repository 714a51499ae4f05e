/*
 * Callbacks a view implements for the product-detail fast check: the response, or a nullable error
 * code and message.
 */
package com.dorrivex.mgccar.customer.view

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.ProductDetailCheckFastResponse

interface IProductDetailCheckFastView: BaseView {

    fun checkFastSuccess(response: ProductDetailCheckFastResponse?);
    fun checkFastError(errorCode: Int?, errorMsg: String?);

}
