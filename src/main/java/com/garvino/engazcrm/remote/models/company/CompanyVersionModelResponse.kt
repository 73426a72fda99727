/*
 * Carries a status flag and a version string, both nullable when the JSON omits them.
 */
package com.garvino.engazcrm.remote.models.company

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class CompanyVersionModelResponse(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("version")
    val version: String?
): Model
