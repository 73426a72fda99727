/*
 * Holds notification data and lets it pass through an Android Parcel. writeToParcel writes the
 * five fields in a fixed order, and CREATOR reads them back in that same order, so the two must
 * always change together.
 */
package com.garvino.engazcrm.presentation.models.notifications

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.models.PresentationModel

data class NotificationView(
    val clientId: Int?,
    val eventDate: String?,
    val notification: String?,
    val notificationId: Int?,
    val type: String?
) : PresentationModel, Parcelable {

    /**
     * Compares the type exactly and case-sensitively, so a null type gives false.
     */
    fun isMeeting() =
        type == "meeting"

    fun isFollowing() =
        type == "following"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationView> {
            override fun createFromParcel(source: Parcel): NotificationView {
                // Each nullable int is read as a flag and then a value; a flag of zero yields
                // null, and the field order must match writeToParcel.
                return NotificationView(
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<NotificationView?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        clientId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings need no presence flag, because writeString accepts null and readString returns
        // it.
        parcel.writeString(eventDate)
        parcel.writeString(notification)
        notificationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
    }
}
