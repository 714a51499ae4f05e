/*
 * Callbacks for CarLibraryPresenter, with one success and one error method each for the brand list
 * and the series list; success responses may be null.
 */
package com.dorrivex.financer.activity.iview

import com.dorrivex.financer.model.CarLibraryBrandResponse
import com.dorrivex.financer.model.CarLibrarySeriesResponse
import com.dorrivex.mgccar.base.BaseView

interface ICarLibraryView : BaseView {
    fun getBrandListSuccess(response: CarLibraryBrandResponse?)
    fun getBrandListError(errorCode: Int?, errorMsg: String?)
    fun getSeriesListSuccess(response: CarLibrarySeriesResponse?)
    fun getSeriesListError(errorCode: Int?, errorMsg: String?)
}
