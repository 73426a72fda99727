/*
 * Holds one broker record parsed from JSON, each property bound to its key via SerializedName.
 */
package com.garvino.engazcrm.remote.models.brokers

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Only brokerId and name are typed; the other seven are Any?, so callers must check their runtime
 * type first.
 */
data class BrokerModel(
    @SerializedName("address")
    val address: Any?,
    @SerializedName("broker_id")
    val brokerId: Int?,
    @SerializedName("email")
    val email: Any?,
    @SerializedName("face_page")
    val facePage: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_ar")
    val nameAr: Any?,
    @SerializedName("owner")
    val owner: Any?,
    @SerializedName("phone")
    val phone: Any?,
    @SerializedName("website_link")
    val websiteLink: Any?
) : Model
