/*
 * Forms a client request body: contact details, optional project, channel, broker and vehicle ids,
 * budget, key-value extras and other phone numbers.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: brandId is sent as broker_id, vehicleModelId as
 * model_id and vehicleTypeId as type_id.
 */
data class AddClientParamsModel(
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("mobile")
    val mobile: MobileNumberModel?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("project_id")
    val projectId: Int? = null,
    @SerializedName("channel_id")
    val channelId: Int? = null,
    @SerializedName("broker_id")
    val brandId: Int? = null,
    @SerializedName("model_id")
    val vehicleModelId: Int? = null,
    @SerializedName("type_id")
    val vehicleTypeId: Int? = null,
    @SerializedName("budget")
    val budget: String?,
    @SerializedName("more_info")
    val moreInfo: Map<String, String>?,
    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("other_phone")
    val otherPhones: List<MobileNumberModel>?
) : Model
