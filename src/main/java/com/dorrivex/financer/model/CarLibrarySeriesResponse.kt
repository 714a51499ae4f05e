/*
 * Holds a car series list response; each entry has a numeric series_id and an optional name.
 */
package com.dorrivex.financer.model

import com.qmaiche.networklib.entity.BaseResponse

class CarLibrarySeriesResponse : BaseResponse() {

    var data: List<DataBean> = ArrayList()

    class DataBean {
        var series_id: Long = 0
        var series_name: String? = ""
    }
}
