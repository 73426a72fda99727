/*
 * Describes the same client record as ClientModel, read by Gson from the same JSON keys, except
 * that mobile is a nested object parsed into MobileNumberModel and there is no separate
 * country_code field.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Code that reads the phone must null-check both mobile and its phone and code fields, since the
 * object or either member may be missing. Equality covers all seventeen fields and compares mobile
 * by value.
 */
data class ClientModelV2(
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
    @SerializedName("mobile") val mobile: MobileNumberModel?,
    @SerializedName("project_id") val projectId: Int?,
    @SerializedName("project_title") val projectTitle: String?,
    @SerializedName("registration") val registration: Int?,
    @SerializedName("salesman_id") val salesmanId: Int?,
    @SerializedName("salesman_name") val salesmanName: String?
) : Model
