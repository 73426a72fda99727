/*
 * Holds one check-in record parsed by Gson, recording which salesman checked in at which client,
 * when, and at what coordinates.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON stay null. The date and coordinates are
 * kept as strings, and deletedAt, typed Any?, takes whatever JSON type arrives.
 */
data class CheckedInLocationResponseModel (
    @SerializedName("checkin_date")
    val checkInDate: String?,
    @SerializedName("checkin_id")
    val checkInId: Int?,
    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?,
    @SerializedName("salesman_id")
    val salesmanId: Int?
) : Model
