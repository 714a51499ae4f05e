/*
 * Binds each price entry of a car model to one cell of a price grid, showing its name and price
 * and aligning the text by the cell's column.
 */
package com.dorrivex.financer.activity.adapter

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.R

class CarModePriceAdapter(data: List<CarLibraryModelResponse.PriceBean>) : BaseQuickAdapter<CarLibraryModelResponse.PriceBean, BaseViewHolder>(R.layout.item_car_library_model_price, data.toMutableList()) {
    override fun convert(viewHolder: BaseViewHolder, priceBean: CarLibraryModelResponse.PriceBean) {
        // The label joins name and model_price with a colon and 万, so name "Guide" with price
        // 12.98 gives "Guide:12.98万".
        viewHolder.setText(R.id.tv_name, priceBean.name + ":" + priceBean.model_price + "万")
        val tv_name = viewHolder.getView<TextView>(R.id.tv_name)
        // Align the text by column in the 3-column grid
        when (viewHolder.adapterPosition % 3) {
            0 -> tv_name.gravity = Gravity.LEFT or Gravity.TOP
            1 -> tv_name.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            2 -> tv_name.gravity = Gravity.RIGHT or Gravity.TOP
        }
    }
}
