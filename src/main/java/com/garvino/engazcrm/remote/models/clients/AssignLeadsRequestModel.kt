/*
 * Carries client ids to assign as leads, serialized under cleints_ids.
 */
package com.garvino.engazcrm.remote.models.clients

import com.google.gson.annotations.SerializedName

data class AssignLeadsRequestModel(
    @SerializedName("cleints_ids")
    val clientsIds: List<Int>
)
