/*
 * Paged list response whose data reuses LoadCustomerResponse.ListBean items, alongside its page
 * and count fields.
 */
package com.dorrivex.mgccar.model

import com.qmaiche.networklib.entity.BaseResponse

class ArchiveStatisticsResponse : BaseResponse() {
    var current_page: Int = 0
    var total_page: Int = 0
    var limit: Int = 0
    var count: Int = 0
    var data: List<LoadCustomerResponse.ListBean> = arrayListOf()
}
