/*
 * Parcelable record for one mortgage-progress selection, holding customer, car, mortgage number,
 * reason, pickup choice, remark and bound order number. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. A mismatch would shift every later value or fail on
 * a type read.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable

class MortgageProgressSelectBean() : Parcelable {

    var customerName: String? = "" //客户名
    var carTypeName: String? = ""  //车辆名字
    var finance_id : Long = 0 //抵押单号
    var reason_id = 0
    /**
     * Starts at 1, so an entry that is never edited keeps that value.
     */
    var pickup_car: Int = 1   //是否抵押取车
    var remark : String? = ""  //备注
    var order_no : Long = 0 //绑定单号

    /**
     * The read order is String, String, Long, Int, Int, String, Long and must mirror writeToParcel
     * below.
     */
    constructor(parcel: Parcel) : this() {
        customerName = parcel.readString()
        carTypeName = parcel.readString()
        finance_id = parcel.readLong()
        reason_id = parcel.readInt()
        pickup_car = parcel.readInt()
        remark = parcel.readString()
        order_no = parcel.readLong()
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerName)
        parcel.writeString(carTypeName)
        parcel.writeLong(finance_id)
        parcel.writeInt(reason_id)
        parcel.writeInt(pickup_car)
        parcel.writeString(remark)
        parcel.writeLong(order_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MortgageProgressSelectBean> {
        override fun createFromParcel(parcel: Parcel): MortgageProgressSelectBean {
            return MortgageProgressSelectBean(parcel)
        }

        override fun newArray(size: Int): Array<MortgageProgressSelectBean?> {
            return arrayOfNulls(size)
        }
    }


}
