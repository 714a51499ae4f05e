/*
 * Parcelable group of mortgage-progress entries under one name and type, passed between screens.
 * writeToParcel and the Parcel constructor must keep the same field order: name, type, then the
 * typed list.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable

import com.dorrivex.mgccar.customer.activity.MortgageProgressActivity

import java.util.ArrayList

class MortgageProgressBean(): Parcelable {

    var name: String? = ""
    /**
     * Defaults to the TYPE_WDY_WSP code of MortgageProgressActivity until a constructor overwrites
     * it.
     */
    var type = MortgageProgressActivity.TYPE_WDY_WSP //类型
    var data: MutableList<MortgageProgressSelectBean> = ArrayList()

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        type = parcel.readInt()
        // The non-null assertion holds because writeToParcel always writes the non-null data list.
        data = parcel.createTypedArrayList(MortgageProgressSelectBean.CREATOR)!!
    }


    /**
     * Sets only name and type, so data starts as an empty list to be filled by the caller.
     */
    constructor(tempName : String, tempType: Int) : this() {
        name = tempName
        type = tempType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MortgageProgressBean> {
        override fun createFromParcel(parcel: Parcel): MortgageProgressBean {
            return MortgageProgressBean(parcel)
        }

        override fun newArray(size: Int): Array<MortgageProgressBean?> {
            return arrayOfNulls(size)
        }
    }


}
