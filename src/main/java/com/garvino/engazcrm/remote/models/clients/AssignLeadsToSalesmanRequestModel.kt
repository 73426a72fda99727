/*
 * Holds the request body Gson serializes to assign a list of clients to one salesman.
 */
package com.garvino.engazcrm.remote.models.clients

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so clearHistory goes out as clear_old and the ids go out
 * under cleints_ids.
 */
data class AssignLeadsToSalesmanRequestModel(
    @SerializedName("cleints_ids")
    val clientsIds: List<Int>,
    @SerializedName("salesman_id")
    val salesmanId: String,
    @SerializedName("as_salesman")
    val asSalesman: Boolean? = null,
    @SerializedName("clear_old")
    val clearHistory: Int
)
