/*
 * Gson-mapped company details; keys differing from property names are bound through
 * SerializedName, the rest by property name.
 */
package com.garvino.engazcrm.remote.models.company

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class CompanyInfoModel(
    val title: String?,
    val logo: String?,
    @SerializedName("is_allowed_mobile")
    val isAllowedMobile: Int?,
    @SerializedName("company_type")
    val companyType: String?,
    val url: String?,
    @SerializedName("version")
    val version: String?
): Model
