/*
 * Outgoing body that pairs comment text with a client id, written as comment and client_id.
 */
package com.garvino.engazcrm.remote.models.comments

import com.google.gson.annotations.SerializedName

data class AddCommentRequest(
    @SerializedName("comment") val comment: String,
    @SerializedName("client_id") val clientId: Int
)
