/*
 * Holds one client's record as Gson parses it from a JSON object, with each @SerializedName
 * annotation binding a snake_case key to a property. Every property is nullable, so a key missing
 * from the JSON leaves its property null instead of failing the parse. The nested lists hold
 * ProjectModel and VehicleInfoModel entries. ClientInfoModelResponse carries this class under its
 * data key.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.garvino.engazcrm.remote.models.project.ProjectModel
import com.google.gson.annotations.SerializedName

/**
 * The id types differ: clientId, projectId, channelId, lastActionId and lastStageId are Int, while
 * salesmanId, brandId, modelId, typeId, brokerId and communicateWayId are String, so Gson reads a
 * JSON number in those fields as text. Brand, model and type titles each come as an English and an
 * Arabic pair, and the singular key other_phone fills the otherPhones list.
 */
data class ClientInfoModel(
    @SerializedName("budget")
    val budget: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("classification")
    val classification: String?,
    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("project_title")
    val projectTitle: String?,
    @SerializedName("channel_id")
    val channelId: Int?,
    @SerializedName("channel_title")
    val channelTitle: String?,
    @SerializedName("salesman_name")
    val salesmanName: String?,
    @SerializedName("salesman_id")
    val salesmanId: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("brand_id")
    val brandId: String?,
    @SerializedName("model_id")
    val modelId: String?,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("brand_title_en")
    val brandTitleEn: String?,
    @SerializedName("brand_title_ar")
    val brandTitleAr: String?,
    @SerializedName("model_title_en")
    val modelTitleEn: String?,
    @SerializedName("model_title_ar")
    val modelTitleAr: String?,
    @SerializedName("type_title_en")
    val typeTitleEn: String?,
    @SerializedName("type_title_ar")
    val typeTitleAr: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("more_info")
    val moreInfo: Map<String, String>?,
    @SerializedName("projects")
    val projects: List<ProjectModel>?,
    @SerializedName("vehicles")
    val vehicles: List<VehicleInfoModel>?,
    @SerializedName("last_action_id")
    val lastActionId: Int?,
    @SerializedName("last_stage_id")
    val lastStageId: Int?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("other_phone")
    val otherPhones: List<String>?,
    @SerializedName("broker_id")
    val brokerId: String?,
    @SerializedName("communicate_way_id")
    val communicateWayId: String?
) : Model
