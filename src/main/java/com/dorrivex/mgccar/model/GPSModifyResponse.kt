/*
 * Response model for a GPS modification request. The base response carries the status and data
 * holds an order record. The nested bean groups GPS installation location, time, type and count
 * with theft-insurance fields.
 */
package com.dorrivex.mgccar.model

import com.qmaiche.networklib.entity.BaseResponse

class GPSModifyResponse : BaseResponse() {

    var data: EntryLoadCustomerDetail.OrderBean? = null

    class GPSModifyBean {
        var gps_install_province: Long = 0
        var gps_install_city: Long = 0
        var gps_install_county: Long = 0
        var gps_install_address: String = ""
        var gps_install_area: String = ""
        var gps_install_time: String = ""

        var gps_install_type: Int = 0
        var gps_count: Int = 0
        var theft_insurance: Int = 0
        var theft_insurance_year: Int = 0

    }
}
