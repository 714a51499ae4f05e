/*
 * Binds each car model row: its name, an optional nested three-column grid of its prices drawn by
 * CarModePriceAdapter, and a tap on the row that passes that model to itemClickListener.
 */
package com.dorrivex.financer.activity.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.financer.model.CarLibraryModelResponse
import com.dorrivex.mgccar.R

class CarModelItemAdapter(data: List<CarLibraryModelResponse.DataBean>) : BaseQuickAdapter<CarLibraryModelResponse.DataBean, BaseViewHolder>(R.layout.item_car_library_model, data.toMutableList()) {
    /**
     * This is optional; while it is null, tapping a row does nothing.
     */
    var itemClickListener: IOnItemClickListener? = null

    override fun convert(viewHolder: BaseViewHolder, dataBean: CarLibraryModelResponse.DataBean) {
        viewHolder
                .setText(R.id.tv_name, dataBean.model_name)
        val rcv_price = viewHolder.getView<RecyclerView>(R.id.rcv_price)
        // A null or empty price list hides the grid; otherwise each bind gives this row a fresh
        // grid layout manager and a new price adapter.
        if (dataBean.price_list == null || dataBean.price_list.isEmpty()) {
            rcv_price.visibility = View.GONE
        } else {
            rcv_price.visibility = View.VISIBLE
            rcv_price.layoutManager = GridLayoutManager(context, 3)
            rcv_price.adapter = CarModePriceAdapter(dataBean.price_list)
        }
        viewHolder.getView<View>(R.id.ll_item).setOnClickListener {
            itemClickListener?.onItemClick(dataBean)
        }
    }
}
