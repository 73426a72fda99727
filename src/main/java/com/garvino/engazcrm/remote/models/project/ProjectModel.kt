/*
 * Holds one project as Gson reads it, mapping snake_case keys like project_id onto properties.
 */
package com.garvino.engazcrm.remote.models.project

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing project_id gives 0 and a missing region_title
 * gives null.
 */
data class ProjectModel(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("region_title") val regionTitle: String,
    @SerializedName("title") val title: String?,
    @SerializedName("salesman") val salesman: String?,
    @SerializedName("last_stage") val lastStage: String?,
    @SerializedName("creation_date") val creationDate: String?,
    @SerializedName("create_by") val createBy: String?,
    @SerializedName("channel") val channel: String?
) : Model
