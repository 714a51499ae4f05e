/*
 * Describes the details of an archiving application: two lists of material definitions, plus file
 * and material lists typed from MaterialImgResponse.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable

import com.qmaiche.networklib.entity.BaseResponse

class ApplyForArchivingDetailsResponse : BaseResponse() {
    var material_credit: List<MaterialListBean>? = null
    var material_compact: List<MaterialListBean>? = null
    var data: List<MaterialImgResponse.FileListBean>? = null
    var material_list: List<MaterialImgResponse.ListBean>? = null

    /**
     * MaterialListBean can be written to and rebuilt from a Parcel, with its seven integer fields
     * and name carried in one fixed order.
     */
    class MaterialListBean() : Parcelable {
        var flag = 0
        var id = 0
        var is_must = 0
        var material_data_type = 0
        var material_type = 0
        var type = 0
        var name = ""
        var selectType = 0

        /**
         * Reads must follow writeToParcel's order exactly: six ints, then name, then selectType.
         * Any shift would assign values to the wrong fields. name uses !!, so a null string in the
         * parcel throws.
         */
        constructor(parcel: Parcel) : this() {
            flag = parcel.readInt()
            id = parcel.readInt()
            is_must = parcel.readInt()
            material_data_type = parcel.readInt()
            material_type = parcel.readInt()
            type = parcel.readInt()
            name = parcel.readString()!!
            selectType = parcel.readInt()
        }

        /**
         * name is a non-null String, so it is never written as null here, and the constructor's !!
         * read does not fail on parcels written by this method.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(flag)
            parcel.writeInt(id)
            parcel.writeInt(is_must)
            parcel.writeInt(material_data_type)
            parcel.writeInt(material_type)
            parcel.writeInt(type)
            parcel.writeString(name)
            parcel.writeInt(selectType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MaterialListBean> {
            override fun createFromParcel(parcel: Parcel): MaterialListBean {
                return MaterialListBean(parcel)
            }

            override fun newArray(size: Int): Array<MaterialListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
