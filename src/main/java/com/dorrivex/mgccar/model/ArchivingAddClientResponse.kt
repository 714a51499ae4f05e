/*
 * Response carrying a nullable list of UserInfo entries. Only UserInfo is Parcelable, so single
 * entries, with the materials the user picked, can be passed through Parcels. Its constructor and
 * writeToParcel must keep the same field order.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.qmaiche.networklib.entity.BaseResponse

class ArchivingAddClientResponse : BaseResponse() {

    var data: List<UserInfo>? = null

    class UserInfo() : Parcelable {
        /**
         * Nullable Ints are parceled with writeValue and readValue, so null survives. The as? cast
         * yields null if the stored value is not an Int.
         */
        var finance_id: Int? = 0
        /**
         * Both annotations map the JSON key user_name onto name, one for Gson and one for
         * fastjson, so either parser fills the same property.
         */
        @SerializedName("user_name")
        @JSONField(name = "user_name")
        var name: String? = ""
        var organization_id: Int? = 0
        var phone: String? = ""
        var product_name: String? = ""
        var order_no: Long = 0
        var userSelectMaterial : ArrayList<ApplyForArchivingDetailsResponse.MaterialListBean>? = null

        constructor(parcel: Parcel) : this() {
            finance_id = parcel.readValue(Int::class.java.classLoader) as? Int
            name = parcel.readString()
            organization_id = parcel.readValue(Int::class.java.classLoader) as? Int
            phone = parcel.readString()
            product_name = parcel.readString()
            order_no = parcel.readLong()
            // A null list written by writeTypedList is read back as null, matching the nullable
            // declaration.
            userSelectMaterial = parcel.createTypedArrayList(ApplyForArchivingDetailsResponse.MaterialListBean)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(finance_id)
            parcel.writeString(name)
            parcel.writeValue(organization_id)
            parcel.writeString(phone)
            parcel.writeString(product_name)
            parcel.writeLong(order_no)
            parcel.writeTypedList(userSelectMaterial)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
