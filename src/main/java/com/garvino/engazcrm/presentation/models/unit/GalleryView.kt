/*
 * Carries an image path and title and makes them Parcelable, so Android can pass them between
 * components. writeToParcel writes the path and then the title, and Creator reads them back in
 * that same order, so reordering either side would swap the two fields.
 */
package com.garvino.engazcrm.presentation.models.unit

import android.os.Parcel
import android.os.Parcelable

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * View for Gallery Images.
 */

data class GalleryView (
    val path: String? = null,
    val title: String? = null
) : PresentationModel , Parcelable {

    /**
     * Write to parcel.
     *
     * @param dest  Destination
     * @param flags Flags to write
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GalleryView> = Creator()

    }

    class Creator : Parcelable.Creator<GalleryView> {
        override fun createFromParcel(source: Parcel): GalleryView {
            return GalleryView(
                    source.readString(),
                    source.readString()
            )
        }

        /**
         * Returns an array of size entries, all null, for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<GalleryView?> {
            return arrayOfNulls(size)
        }
    }
}
