/*
 * Holds a car brand list response; each entry has a numeric brand_id, a display name, a start_with
 * string and a url.
 */
package com.dorrivex.financer.model

import com.qmaiche.networklib.entity.BaseResponse

class CarLibraryBrandResponse : BaseResponse() {

    var data: List<DataBean> = ArrayList<DataBean>()

    class DataBean {
        var brand_id: Long = 0
        var brand_name: String? = ""
        var start_with: String? = ""
        var url: String? = ""
    }
}
