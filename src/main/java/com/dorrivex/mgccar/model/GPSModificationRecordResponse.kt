/*
 * Response holding GPS modification records. Each record pairs old and new values for install
 * type, theft insurance, insurance years and GPS count, along with status text, color and reason.
 */
package com.dorrivex.mgccar.model

import com.qmaiche.networklib.entity.BaseResponse

class GPSModificationRecordResponse : BaseResponse() {
    var data: List<GPSModificationRecordBean>? = arrayListOf()

    class GPSModificationRecordBean {
        var create_time: String? = ""
        var gps_install_type_old: Int = 0
        var gps_install_type_new: Int = 0
        // The status and theft insurance fields default to -1 rather than 0, so a field the server
        // omits can be told apart from one it sent as 0.
        var status: Int = -1
        var status_value: String? = ""
        var status_color: String? = ""
        var reason: String? = ""
        var gps_activate_status: Int = 0
        var theft_insurance_old: Int = -1
        var theft_insurance_new: Int = -1
        var theft_insurance_year_old: Int = -1
        var theft_insurance_year_new: Int = -1
        var gps_count_old: Int = 0
        var gps_count_new: Int = 0
        var gps_desc: String? = ""
        var current_name: String? = ""
    }
}
