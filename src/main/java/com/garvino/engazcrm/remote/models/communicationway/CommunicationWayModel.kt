/*
 * Gson-mapped record whose three fields are all nullable, so a key absent from the JSON leaves
 * null.
 */
package com.garvino.engazcrm.remote.models.communicationway

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * deletedAt is typed Any, so Gson keeps whatever JSON value arrives there.
 */
data class CommunicationWayModel(
    @SerializedName("communicate_way_id")
    val communicateWayId: Int?,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("title")
    val title: String?
): Model
