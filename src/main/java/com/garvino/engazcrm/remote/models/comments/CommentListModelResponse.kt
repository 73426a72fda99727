/*
 * Wraps a list of comments read by Gson, together with count, total, a status flag and a message;
 * any key may be absent and leave its field null.
 */
package com.garvino.engazcrm.remote.models.comments

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class CommentListModelResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("list") val list: List<CommentModel>?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("total") val total: Int?,
) : Model
