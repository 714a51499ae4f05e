/*
 * Holds a car model list response in which each model carries its own list of PriceBean entries,
 * each linked back to its model by model_id.
 */
package com.dorrivex.financer.model

import com.qmaiche.networklib.entity.BaseResponse

class CarLibraryModelResponse : BaseResponse() {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var model_id: Long = 0
        var model_name: String? = ""
        var price_list: List<PriceBean> = ArrayList()
    }

    class PriceBean {
        var id: Long = 0
        var model_id: Long = 0
        var model_price: String? = ""
        var name: String? = ""

        /**
         * Equality and hash use only id, so two PriceBean objects with the same id match in sets,
         * maps or list lookups even if their names or prices differ. hashCode truncates the Long
         * id to Int, which stays consistent with equals.
         */
        override fun hashCode(): Int {
            return id.toInt()
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            }
            if (other is PriceBean) {
                if (other.id == this.id) {
                    return true
                }
            }
            return false
        }
    }
}
