/*
 * Describes one client record as received from the server, with Gson filling each property from
 * the JSON key named in its @SerializedName annotation. The phone number arrives here as two flat
 * strings, country_code and mobile.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent or null in the JSON leaves null rather than
 * failing the parse. As a data class, two records compare equal only when all eighteen fields
 * match.
 */
data class ClientModel(
    @SerializedName("channel_id") val channelId: Int?,
    @SerializedName("channel_title") val channelTitle: String?,
    @SerializedName("client_id") val clientId: Int?,
    @SerializedName("creation_date") val creationDate: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("last_comment") val lastComment: String?,
    @SerializedName("last_stage") val lastStage: String?,
    @SerializedName("stage_type") val stageType: String?,
    @SerializedName("last_stage_date") val lastStageDate: String?,
    @SerializedName("last_stage_id") val lastStageId: Int?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("project_id") val projectId: Int?,
    @SerializedName("project_title") val projectTitle: String?,
    @SerializedName("registration") val registration: Int?,
    @SerializedName("salesman_id") val salesmanId: Int?,
    @SerializedName("salesman_name") val salesmanName: String?
) : Model
