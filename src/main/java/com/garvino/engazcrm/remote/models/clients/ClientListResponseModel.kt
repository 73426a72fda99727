/*
 * Gson fills this reply from JSON: clients under list, plus count, total, code, message and
 * status, each nullable when absent.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ClientListResponseModel(
    @SerializedName("code") val code: Int?,
    @SerializedName("count") val count: Int?,
    @SerializedName("list") val list: List<ClientModel>?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("total") val total: Int?
) : Model
