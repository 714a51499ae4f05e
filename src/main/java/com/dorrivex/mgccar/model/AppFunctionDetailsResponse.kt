/*
 * Models an app function detail response: a nullable detail record of string fields such as
 * version_num and url, plus an is_window integer that defaults to 0.
 */
package com.dorrivex.mgccar.model

import com.qmaiche.networklib.entity.BaseResponse

class AppFunctionDetailsResponse : BaseResponse() {
    /**
     * create_time : 时间戳
     * thumbnail_40_40 : app图标
     * version_num : 1.0
     * is_window : 1
     * url : 下载地址
     * description : "版本说明"
     */
    var detail: DetailBean? = null
    var is_window = 0

    class DetailBean {
        var create_time = ""
        var description = ""
        var image_url = ""
        var thumbnail_120_90 = ""
        var thumbnail_40_40 = ""
        var url = ""
        var cover_url = ""
        var version_num = ""
    }
}
