/*
 * Holds one client record for display, with every field nullable and defaulting to null, and adds
 * stage-type checks and a formatted mobile number built from the country code and the mobile. It
 * is parcelled by hand: writeToParcel writes the fields in declaration order, and CREATOR reads
 * them back by position into the constructor. Adding, removing or reordering a field therefore
 * means changing both methods in the same way, or later values are read into the wrong fields.
 */
package com.garvino.engazcrm.presentation.models.clients

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.PhoneNumberUtils
import com.garvino.engazcrm.presentation.models.PresentationModel

data class ClientView(
    val channelId: Int? = null,
    val channelTitle: String? = null,
    val clientId: Int? = null,
    val creationDate: String? = null,
    val fullName: String? = null,
    val brand: String? = null,
    val lastComment: String? = null,
    val lastStage: String? = null,
    val stageType: String? = null,
    val lastStageDate: String? = null,
    val lastStageId: Int? = null,
    val countryCode: String? = null,
    val mobile: String? = null,
    val projectId: Int? = null,
    val projectTitle: String? = null,
    val registration: Int? = null,
    val salesmanId: Int? = null,
    val salesmanName: String? = null
) : PresentationModel, Parcelable {

    /**
     * Compares against a fixed literal, so a null or differently cased stageType makes both checks
     * false.
     */
    fun isDoneDealStage() = stageType == "deal"
    fun isCancelStage() = stageType == "cancel"

    /**
     * Computed on each access rather than stored, so as a body property it takes no part in the
     * data class's equals, hashCode or copy.
     */
    val fullMobile: String?
        get() {
            return PhoneNumberUtils.getFormattedMobileNumber(
                countryCode,
                mobile
            )
        }

    /**
     * The write order here must match the read order in createFromParcel exactly. For example,
     * channelId = 5 writes 1 then 5, while a null channelId writes a single 0. Strings go through
     * writeString, which also accepts null.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Nullable ints are written as a presence flag followed by the value
        channelId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(channelTitle)
        clientId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(creationDate)
        parcel.writeString(fullName)
        parcel.writeString(brand)
        parcel.writeString(lastComment)
        parcel.writeString(lastStage)
        parcel.writeString(stageType)
        parcel.writeString(lastStageDate)
        lastStageId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(countryCode)
        parcel.writeString(mobile)
        projectId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(projectTitle)
        registration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        salesmanId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(salesmanName)
    }

    /**
     * Zero states that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientView> = object : Parcelable.Creator<ClientView> {
            override fun createFromParcel(parcel: Parcel): ClientView {
                // Each argument fills the constructor parameter at its position. A flag Int of 0
                // gives null without reading a value; any other flag reads the next Int as the
                // value.
                return ClientView(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            // Gives the framework a correctly sized array of nulls to fill.
            override fun newArray(size: Int): Array<ClientView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
