/*
 * Carries a courier number, a list of selected users and a remark between Android components
 * through a Parcel.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable

class ApplyForArchivingBean : Parcelable {
    var courierNumber: String = ""
    var selectUser: MutableList<ArchivingAddClientResponse.UserInfo>? = null
    var remark: String = ""
    constructor()
    /**
     * Fields are read in the same order writeToParcel writes them. Because readString() returns a
     * nullable value, toString() turns a null into the text "null" rather than an empty string.
     */
    constructor(parcel: Parcel) {
        courierNumber = parcel.readString().toString()
        selectUser = parcel.readArrayList(ArchivingAddClientResponse.UserInfo::class.java.classLoader) as MutableList<ArchivingAddClientResponse.UserInfo>?
        remark = parcel.readString().toString()
    }

    /**
     * The order here must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courierNumber)
        parcel.writeList(selectUser)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ApplyForArchivingBean> {
        override fun createFromParcel(parcel: Parcel): ApplyForArchivingBean {
            return ApplyForArchivingBean(parcel)
        }

        override fun newArray(size: Int): Array<ApplyForArchivingBean?> {
            return arrayOfNulls(size)
        }
    }
}
