/*
 * Carries a channel, creator, creation date, last stage, salesman and two titles, read by Gson
 * from the JSON keys named in SerializedName; every field is nullable, so a missing key leaves
 * null.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class VehicleInfoModel(
    @SerializedName("channel") val channel: String?,
    @SerializedName("create_by") val createBy: String?,
    @SerializedName("creation_date") val creationDate: String?,
    @SerializedName("last_stage") val lastStage: String?,
    @SerializedName("salesman") val salesman: String?,
    @SerializedName("title_ar") val titleAr: String?,
    @SerializedName("title_en") val titleEn: String?
) : Model
