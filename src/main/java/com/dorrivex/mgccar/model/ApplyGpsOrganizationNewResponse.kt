/*
 * Holds a network response that lists, for each organization, its GPS, compact and pledge counts
 * together with three lists of child records, and lets the whole tree pass through Android
 * Parcels. Each nested type writes its fields in a fixed order in writeToParcel and reads them
 * back in the same order in its Parcel constructor. The CREATOR companion of each type is what
 * createTypedArrayList uses to rebuild list elements. The outer response parcels only its data
 * list, so anything held by BaseResponse is not written and comes back at its default after a
 * round trip.
 */
package com.dorrivex.mgccar.model

import android.os.Parcel
import android.os.Parcelable
import com.qmaiche.networklib.entity.BaseResponse

class ApplyGpsOrganizationNewResponse() : BaseResponse(), Parcelable {


    public var data: List<DataBean>? = null

    constructor(parcel: Parcel) : this() {
        // A null list written by writeTypedList comes back as null here, which is why data stays
        // nullable and a missing list round-trips unchanged.
        data = parcel.createTypedArrayList(DataBean)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(data)
    }

    override fun describeContents() = 0

    /**
     * One organization's entry. Its three lists are lateinit, so they must be assigned, by
     * deserialization or by the Parcel constructor, before writeToParcel or any read of them, or
     * an UninitializedPropertyAccessException is thrown.
     */
    class DataBean() : Parcelable {
        var organization_id: Long = 0
        var organization_name: String? = null
        var gpsCount: Int = 0
        var compactCount: Int = 0
        var pledgeCount: Int = 0
        lateinit var compact_data: List<CompactData>
        lateinit var label_data: List<LabelData>
        lateinit var pledge_data: List<PledgeData>

        constructor(parcel: Parcel) : this() {
            organization_id = parcel.readLong()
            organization_name = parcel.readString()
            gpsCount = parcel.readInt()
            compactCount = parcel.readInt()
            pledgeCount = parcel.readInt()
            // The !! holds for parcels produced by writeToParcel below, because a lateinit list is
            // never null once set. A parcel holding a null list at this position would throw a
            // NullPointerException instead.
            compact_data = parcel.createTypedArrayList(CompactData)!!
            label_data = parcel.createTypedArrayList(LabelData)!!
            pledge_data = parcel.createTypedArrayList(PledgeData)!!
        }

        /**
         * The order must mirror the Parcel constructor exactly: a long, a string, three ints, then
         * the compact, label and pledge lists. A field added to only one side, or moved, shifts
         * every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(organization_id)
            parcel.writeString(organization_name)
            parcel.writeInt(gpsCount)
            parcel.writeInt(compactCount)
            parcel.writeInt(pledgeCount)
            parcel.writeTypedList(compact_data)
            parcel.writeTypedList(label_data)
            parcel.writeTypedList(pledge_data)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares its field layout and parcel order with PledgeData, but the two stay separate types
     * with their own CREATORs, so each list is rebuilt as its own class.
     */
    open class CompactData() : Parcelable {
        var inventory: Int = 0
        var type_id: Long = 0
        var type_name: String? = null
        var version_id: Long = 0
        var version_name: String? = null
        /**
         * Carried as a nullable string through writeString and readString, so a null value
         * survives the round trip, unlike the Int and Long fields, which default to 0.
         */
        var applyCount: String? = null
        var compact_pledge_id: Long = 0

        constructor(parcel: Parcel) : this() {
            inventory = parcel.readInt()
            type_id = parcel.readLong()
            type_name = parcel.readString()
            version_id = parcel.readLong()
            version_name = parcel.readString()
            applyCount = parcel.readString()
            compact_pledge_id = parcel.readLong()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(inventory)
            parcel.writeLong(type_id)
            parcel.writeString(type_name)
            parcel.writeLong(version_id)
            parcel.writeString(version_name)
            parcel.writeString(applyCount)
            parcel.writeLong(compact_pledge_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CompactData> {
            override fun createFromParcel(parcel: Parcel): CompactData {
                return CompactData(parcel)
            }

            override fun newArray(size: Int): Array<CompactData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LabelData() : Parcelable {
        var id: Long = 0
        var name: String? = null
        /**
         * Both counts are nullable strings, parceled with writeString, so a null count stays null
         * instead of becoming 0.
         */
        var wirelessCount: String? = null
        var wiredCount: String? = null
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            name = parcel.readString()
            wirelessCount = parcel.readString()
            wiredCount = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(wirelessCount)
            parcel.writeString(wiredCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LabelData> {
            override fun createFromParcel(parcel: Parcel): LabelData {
                return LabelData(parcel)
            }

            override fun newArray(size: Int): Array<LabelData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PledgeData() : Parcelable {
        var inventory: Int = 0
        var type_id: Long = 0
        var type_name: String? = null
        var version_id: Long = 0
        var version_name: String? = null
        var applyCount: String? = null
        var compact_pledge_id: Long = 0
        constructor(parcel: Parcel) : this() {
            inventory = parcel.readInt()
            type_id = parcel.readLong()
            type_name = parcel.readString()
            version_id = parcel.readLong()
            version_name = parcel.readString()
            applyCount = parcel.readString()
            compact_pledge_id = parcel.readLong()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(inventory)
            parcel.writeLong(type_id)
            parcel.writeString(type_name)
            parcel.writeLong(version_id)
            parcel.writeString(version_name)
            parcel.writeString(applyCount)
            parcel.writeLong(compact_pledge_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PledgeData> {
            override fun createFromParcel(parcel: Parcel): PledgeData {
                return PledgeData(parcel)
            }

            override fun newArray(size: Int): Array<PledgeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A companion object named CREATOR is exposed as the static CREATOR field that the Parcelable
     * machinery looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ApplyGpsOrganizationNewResponse> {
        override fun createFromParcel(parcel: Parcel): ApplyGpsOrganizationNewResponse {
            return ApplyGpsOrganizationNewResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplyGpsOrganizationNewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
