/*
 * UnitView carries one property unit's details from the data layer to the screens, mostly as
 * nullable strings, plus a gallery list and an extra-info map. It implements Parcelable by hand,
 * so it can be passed between Android components. writeToParcel writes each field in a fixed
 * order, and createFromParcel reads them back in that same order. Because a Parcel stores no field
 * names, any field added, removed or reordered must be changed identically in both methods.
 * isSoldOut is the only logic here; it derives a flag from the status text.
 */
package com.garvino.engazcrm.presentation.models.unit

import android.os.Parcel
import android.os.Parcelable
import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Every parameter except youtubeUrl has a null default, so callers must always pass youtubeUrl,
 * even if only as null. Numbers such as price, floor and status stay as text, and anything numeric
 * must be parsed where it is used.
 */
data class UnitView(
    val bathrooms: String? = null,
    val bedrooms: String? = null,
    val buildingNo: String? = null,
    val createdBy: String? = null,
    val creationDate: String? = null,
    val creatorName: String? = null,
    val deletedAt: String? = null,
    val description: String? = null,
    val floor: String? = null,
    val furnished: String? = null,
    val gallery: List<GalleryView>? = null,
    val isDeleted: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val mainPhoto: String? = null,
    val mainPhotoPath: String? = null,
    val moreInfo: Map<String, String>? = null,
    val ownerId: String? = null,
    val ownerMobile: String? = null,
    val ownerName: String? = null,
    val price: String? = null,
    val projectId: String? = null,
    val projectTitle: String? = null,
    val sellRent: String? = null,
    val space: String? = null,
    val status: String? = null,
    val title: String? = null,
    val unitId: String? = null,
    val unitNo: String? = null,
    val unitType: String? = null,
    val areaId: String? = null,
    val buildingType: String? = null,
    val category: String? = null,
    val code: String? = null,
    val consumerDescriptionEn: String? = null,
    val consumerTitleAr: String? = null,
    val consumerTitleEn: String? = null,
    val consumerVisible: String? = null,
    val delivery: String? = null,
    val descriptionAr: String? = null,
    val finishedType: String? = null,
    val isConsumerVisible: String? = null,
    val isHome: String? = null,
    val layoutPath: String? = null,
    val layoutPhoto: String? = null,
    val lift: String? = null,
    val marketplaceId: String? = null,
    val paymentMethod: String? = null,
    val pdfFile: String? = null,
    val pdfPath: String? = null,
    val regionId: String? = null,
    val sellType: String? = null,
    val spacePua: String? = null,
    val threeDFile: String? = null,
    val threedFilePath: String? = null,
    val titleAr: String? = null,
    val view: String? = null,
    val youtubeUrl: String?
) : PresentationModel, Parcelable {

    // A numeric status of 0 marks the unit as sold out
    fun isSoldOut(): Boolean {
        // toIntOrNull gives null for null, blank or non-integer text, so "0" and "00" count as
        // sold out, while "0.0", " 0", "abc" and null do not.
        val statusInt = status?.toIntOrNull()
        return statusInt != null && statusInt == 0
    }

    // The write order below is the whole contract with createFromParcel. A single mismatch shifts
    // every later read onto the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bathrooms)
        parcel.writeString(bedrooms)
        parcel.writeString(buildingNo)
        parcel.writeString(createdBy)
        parcel.writeString(creationDate)
        parcel.writeString(creatorName)
        parcel.writeString(deletedAt)
        parcel.writeString(description)
        parcel.writeString(floor)
        parcel.writeString(furnished)
        // A nullable collection is written as a presence marker (1 or 0), then its size, then its
        // elements. The reader checks the marker for non-zero before it reads a size, so a null
        // gallery stays null and is not turned into an empty list.
        if (gallery != null) {
            parcel.writeInt(1)
            // For example, a gallery of two photos writes 1, then 2, then the first photo's own
            // fields, then the second's.
            parcel.writeInt(gallery.size)
            // Each GalleryView writes itself with flags 0, and GalleryView.CREATOR must consume
            // exactly these bytes when reading.
            gallery.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(isDeleted)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(mainPhoto)
        parcel.writeString(mainPhotoPath)
        // The map uses the same marker-and-size layout, followed by alternating key and value
        // strings in the map's iteration order.
        if (moreInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(moreInfo.size)
            moreInfo.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, and readString returns it as null, so absent fields round-trip
        // without extra markers.
        parcel.writeString(ownerId)
        parcel.writeString(ownerMobile)
        parcel.writeString(ownerName)
        parcel.writeString(price)
        parcel.writeString(projectId)
        parcel.writeString(projectTitle)
        parcel.writeString(sellRent)
        parcel.writeString(space)
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(unitId)
        parcel.writeString(unitNo)
        parcel.writeString(unitType)
        parcel.writeString(areaId)
        parcel.writeString(buildingType)
        parcel.writeString(category)
        parcel.writeString(code)
        parcel.writeString(consumerDescriptionEn)
        parcel.writeString(consumerTitleAr)
        parcel.writeString(consumerTitleEn)
        parcel.writeString(consumerVisible)
        parcel.writeString(delivery)
        parcel.writeString(descriptionAr)
        parcel.writeString(finishedType)
        parcel.writeString(isConsumerVisible)
        parcel.writeString(isHome)
        parcel.writeString(layoutPath)
        parcel.writeString(layoutPhoto)
        parcel.writeString(lift)
        parcel.writeString(marketplaceId)
        parcel.writeString(paymentMethod)
        parcel.writeString(pdfFile)
        parcel.writeString(pdfPath)
        parcel.writeString(regionId)
        parcel.writeString(sellType)
        parcel.writeString(spacePua)
        parcel.writeString(threeDFile)
        parcel.writeString(threedFilePath)
        parcel.writeString(titleAr)
        parcel.writeString(view)
        parcel.writeString(youtubeUrl)
    }

    // Zero tells the framework that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<UnitView> {
        override fun createFromParcel(parcel: Parcel): UnitView {
            // Kotlin evaluates named arguments in the order they are written, so this call reads
            // the parcel in the same sequence that writeToParcel wrote it.
            return UnitView(
                bathrooms = parcel.readString(),
                bedrooms = parcel.readString(),
                buildingNo = parcel.readString(),
                createdBy = parcel.readString(),
                creationDate = parcel.readString(),
                creatorName = parcel.readString(),
                deletedAt = parcel.readString(),
                description = parcel.readString(),
                floor = parcel.readString(),
                furnished = parcel.readString(),
                gallery = if (parcel.readInt() != 0) {
                    // The size is read only when the presence marker was non-zero, which matches
                    // the writer skipping it for a null gallery.
                    val size = parcel.readInt()
                    // The capacity is preset from the stored size, so adding the elements does not
                    // resize the list.
                    val list = ArrayList<GalleryView>(size)
                    // Each element is rebuilt by GalleryView's own creator, which advances the
                    // parcel past that element before the next one is read.
                    repeat(size) { list.add(GalleryView.CREATOR.createFromParcel(parcel)) }
                    list
                } else null,
                isDeleted = parcel.readString(),
                lat = parcel.readString(),
                lng = parcel.readString(),
                mainPhoto = parcel.readString(),
                mainPhotoPath = parcel.readString(),
                moreInfo = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written, and its types
                    // are nullable because readString may return null.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        // The key is read before the value because the indexed assignment
                        // evaluates its index first. Keys written from a map are unique, so no
                        // pair overwrites another.
                        map[parcel.readString()] = parcel.readString()
                    }
                    // The cast changes only the static type, and the instance is the map filled
                    // just above.
                    @Suppress("UNCHECKED_CAST")
                    (map as Map<String, String>)
                } else null,
                ownerId = parcel.readString(),
                ownerMobile = parcel.readString(),
                ownerName = parcel.readString(),
                price = parcel.readString(),
                projectId = parcel.readString(),
                projectTitle = parcel.readString(),
                sellRent = parcel.readString(),
                space = parcel.readString(),
                status = parcel.readString(),
                title = parcel.readString(),
                unitId = parcel.readString(),
                unitNo = parcel.readString(),
                unitType = parcel.readString(),
                areaId = parcel.readString(),
                buildingType = parcel.readString(),
                category = parcel.readString(),
                code = parcel.readString(),
                consumerDescriptionEn = parcel.readString(),
                consumerTitleAr = parcel.readString(),
                consumerTitleEn = parcel.readString(),
                consumerVisible = parcel.readString(),
                delivery = parcel.readString(),
                descriptionAr = parcel.readString(),
                finishedType = parcel.readString(),
                isConsumerVisible = parcel.readString(),
                isHome = parcel.readString(),
                layoutPath = parcel.readString(),
                layoutPhoto = parcel.readString(),
                lift = parcel.readString(),
                marketplaceId = parcel.readString(),
                paymentMethod = parcel.readString(),
                pdfFile = parcel.readString(),
                pdfPath = parcel.readString(),
                regionId = parcel.readString(),
                sellType = parcel.readString(),
                spacePua = parcel.readString(),
                threeDFile = parcel.readString(),
                threedFilePath = parcel.readString(),
                titleAr = parcel.readString(),
                view = parcel.readString(),
                youtubeUrl = parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate typed arrays of UnitView, and every slot starts as
         * null until it is filled.
         */
        override fun newArray(size: Int): Array<UnitView?> {
            return arrayOfNulls(size)
        }
    }
}
