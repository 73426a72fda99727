/*
 * Holds a stage's id, region title, title and type string, and answers which kind of stage it is
 * by comparing the type against fixed lowercase strings. It is Parcelable, so Android can pass it
 * between components. writeToParcel and Creator.createFromParcel must keep the same field order: a
 * presence flag, the optional id, then the three strings.
 */
package com.garvino.engazcrm.presentation.models.stage

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * View for Stages.
 */
data class StageView(
    val stageId: Int?,
    val regionTitle: String?,
    val title: String?,
    val type: String?
) : PresentationModel, Parcelable {

     /**
      * Each type check is an exact, case-sensitive comparison, so a null or unrecognised type
      * makes all six checks return false.
      */
     fun isReservation(): Boolean {
        return type == "reservation"
    }

    fun isRent(): Boolean {
        return type == "rent"
    }

     fun isDoneDeal(): Boolean {
        return type == "deal"
    }

     fun isCancel(): Boolean {
        return type == "cancel"
    }

     fun isFOLLOW(): Boolean {
        return type == "follow"
    }

     fun isMEETING(): Boolean {
        return type == "meeting"
    }

    /**
     * Write to parcel.
     *
     * @param dest  Destination
     * @param flags Flags to write
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 marks a present stageId, a lone 0 marks null.
        if (stageId != null) {
            dest.writeInt(1)
            dest.writeInt(stageId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(regionTitle)
        dest.writeString(title)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StageView> = Creator()

    }

    class Creator : Parcelable.Creator<StageView> {
        override fun createFromParcel(source: Parcel): StageView {
            // The first readInt consumes the presence flag, and the next int is read as stageId
            // only when that flag is nonzero, matching the layout that writeToParcel produces.
            return StageView(
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<StageView?> {
            return arrayOfNulls(size)
        }
    }
}
