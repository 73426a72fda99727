/*
 * Wraps a status flag with nested company details, which Gson fills through CompanyInfoModel's own
 * mappings.
 */
package com.garvino.engazcrm.remote.models.company

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class CompanyModelResponse(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("companyInfo")
    val companyInfo: CompanyInfoModel?
): Model
