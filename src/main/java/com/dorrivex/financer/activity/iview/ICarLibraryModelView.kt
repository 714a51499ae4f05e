/*
 * Callbacks that CarLibraryModelPresenter calls with the model list response or with an error code
 * and message.
 */
package com.dorrivex.financer.activity.iview

import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.base.BaseView

interface ICarLibraryModelView : BaseView {
    fun getModelListSuccess(response: CarLibraryModelResponse?)
    fun getModelListError(errorCode: Int?, errorMsg: String?)
}
