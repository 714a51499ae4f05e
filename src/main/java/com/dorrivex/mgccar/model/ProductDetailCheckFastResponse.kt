/*
 * Response model adding only a fast-loan flag to the base response.
 */
package com.dorrivex.mgccar.model

import com.qmaiche.networklib.entity.BaseResponse

class ProductDetailCheckFastResponse : BaseResponse() {
    /**
     * 是否是快速放款单子
     */
    var fast_loan = 0
}
