/*
 * Holds a project list reply: Gson fills list with ProjectModel items next to count, total, status
 * and message, each nullable when absent.
 */
package com.garvino.engazcrm.remote.models.project

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ProjectListModelResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("list")val list: List<ProjectModel>?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("total") val total: Int?,
    @SerializedName("message") val message: String?
) : Model
