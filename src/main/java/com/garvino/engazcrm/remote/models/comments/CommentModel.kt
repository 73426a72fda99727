package com.garvino.engazcrm.remote.models.comments

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * One comment as read by Gson, with its author, photo, dates, project, stage and call details;
 * every field is nullable, so partial JSON still parses.
 */
data class CommentModel(
    @SerializedName("comment") val comment: String?,
    @SerializedName("comment_creator") val commentCreator: String?,
    @SerializedName("creator_photo") val creatorPhoto: String?,
    @SerializedName("comment_date") val commentDate: String?,
    @SerializedName("stage_date") val stageDate: String?,
    @SerializedName("comment_id") val commentId: Int?,
    @SerializedName("project") val project: String?,
    @SerializedName("stage") val stage: String?,
    @SerializedName("no_answer") val noAnswer: Int?,
    @SerializedName("cancel_reason") val cancelReason: String?,
    @SerializedName("duration") val callDuration: String?,
) : Model
