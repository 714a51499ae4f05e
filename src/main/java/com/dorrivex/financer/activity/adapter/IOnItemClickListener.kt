/*
 * Callback that CarModelItemAdapter calls with the DataBean of a tapped row.
 */
package com.dorrivex.financer.activity.adapter

import com.dorrivex.financer.model.CarLibraryModelResponse

interface IOnItemClickListener {
    fun onItemClick(dataBean: CarLibraryModelResponse.DataBean)
}
