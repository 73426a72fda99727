/*
 * Holds optional filter and paging values for a search, and passes them between Android components
 * as a Parcelable. writeToParcel writes every field in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field means changing both sides the same way, or every later field is misread.
 */
package com.garvino.engazcrm.presentation.models

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class SearchParamsView(
    var stageId:Int? = null,
    var skip:Int? = null,
    var take:Int? = null,
    var search:String? = null,
    var projectId:Int? = null,
    var channelId:Int? = null,
    var creatorId:Int? = null,
    var salesmanId:Int? = null,
    var lastAction:Int? = null,
    var creationFrom:String? = null,
    var creationTo:String? = null,
    var actionFrom:String? = null,
    var actionTo:String? = null,
    var stageFrom:String? = null,
    var stageTo:String? = null,
    var brandId: Int? = null,
    var vehicleModelId: Int? = null,
    var vehicleTypeId: Int? = null,
    var dynamicSearchInputs: Map<String,String>? = null
): PresentationModel, Parcelable {
     /**
      * Each nullable Int is read as a flag, then a value only when the flag is nonzero. Strings
      * use readString directly, because a null written by writeString reads back as null.
      */
     constructor(parcel: Parcel) : this(
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         parcel.readString(),
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) parcel.readInt() else null,
         if (parcel.readInt() != 0) {
             // The size comes right after the presence flag, matching the order writeToParcel
             // uses.
             val mapSize = parcel.readInt()
             // LinkedHashMap keeps the entries in the order they were written.
             val map = LinkedHashMap<String, String>(mapSize)
             repeat(mapSize) {
                 // Keys and values are read as alternating strings, key first.
                 map[parcel.readString()!!] = parcel.readString()!!
             }
             map
         } else null
     ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends with writeInt, which returns non-null Unit, so the elvis branch runs
        // only when the field is null. For example, stageId 5 writes 1 then 5, while null writes
        // just 0.
        stageId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        skip?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        take?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(search)
        projectId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        channelId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        creatorId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        salesmanId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        lastAction?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(creationFrom)
        parcel.writeString(creationTo)
        parcel.writeString(actionFrom)
        parcel.writeString(actionTo)
        parcel.writeString(stageFrom)
        parcel.writeString(stageTo)
        brandId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        vehicleModelId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        vehicleTypeId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The map is written as a flag, the size, then key/value pairs in iteration order. For
        // example, {"a":"1"} becomes 1, 1, "a", "1".
        dynamicSearchInputs?.let { parcel.writeInt(1); parcel.writeInt(it.size)
            it.forEach { (inputTag, InputValue) ->
                parcel.writeString(inputTag)
                parcel.writeString(InputValue)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero means the content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SearchParamsView> {
        override fun createFromParcel(parcel: Parcel): SearchParamsView {
            return SearchParamsView(parcel)
        }

        override fun newArray(size: Int): Array<SearchParamsView?> {
            return arrayOfNulls(size)
        }
    }

}
