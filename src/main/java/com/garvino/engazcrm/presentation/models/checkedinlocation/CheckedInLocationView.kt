/*
 * Carries a check-in location record between Android components as a Parcelable. The secondary
 * constructor rebuilds it by reading fields in exactly the order writeToParcel writes them.
 */
package com.garvino.engazcrm.presentation.models.checkedinlocation

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CheckedInLocationView(
    val checkInDate: String?,
    val checkInId: Int?,
    val clientId: Int?,
    val lat: String?,
    val lng: String?,
    val salesmanId: Int?
) : PresentationModel, Parcelable {
    /**
     * Each nullable Int is preceded by a flag: flag 0 gives null and reads no value, any other
     * flag reads the next Int. For example, checkInId 5 is stored as 1 then 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkInDate)
        // The presence flag lets the reader tell null apart from a real 0 value.
        parcel.writeInt(if (checkInId != null) 1 else 0)
        checkInId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (clientId != null) 1 else 0)
        clientId?.let { parcel.writeInt(it) }
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(if (salesmanId != null) 1 else 0)
        salesmanId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckedInLocationView> {
        override fun createFromParcel(parcel: Parcel): CheckedInLocationView {
            return CheckedInLocationView(parcel)
        }

        override fun newArray(size: Int): Array<CheckedInLocationView?> {
            return arrayOfNulls(size)
        }
    }

}
