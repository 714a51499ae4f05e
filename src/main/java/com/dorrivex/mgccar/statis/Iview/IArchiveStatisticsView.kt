/*
 * Declares how archive statistics results reach the view; both callbacks carry isRefresh so the
 * view knows which load they answer.
 */
package com.dorrivex.mgccar.statis.Iview

import com.dorrivex.mgccar.base.BaseView
import com.dorrivex.mgccar.model.ArchiveStatisticsResponse

//返回结果展示
interface IArchiveStatisticsView : BaseView {
    fun getArchiveStatisticsSuccess(
        isRefresh: Boolean,
        response: ArchiveStatisticsResponse
    )

    fun getArchiveStatisticsError(isRefresh: Boolean, errorCode: Int, errorMsg: String)
}
