/*
 * Pairs a phone with its code and derives a formatted full number from them. It parcels phone then
 * code, and CREATOR reads them back in that same order.
 */
package com.garvino.engazcrm.presentation.models.clients

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.PhoneNumberUtils
import com.garvino.engazcrm.presentation.models.PresentationModel

data class MobileNumberView(
    val phone: String?,
    val code: String?
) : PresentationModel, Parcelable {

    /**
     * Passes code before phone, the reverse of the constructor order.
     */
    val fullMobileNumber: String?
        get() {
            return PhoneNumberUtils.getFormattedMobileNumber(
                code,
                phone
            )
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<MobileNumberView> {
        override fun createFromParcel(parcel: Parcel): MobileNumberView {
            return MobileNumberView(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileNumberView?> {
            return arrayOfNulls(size)
        }
    }
}
