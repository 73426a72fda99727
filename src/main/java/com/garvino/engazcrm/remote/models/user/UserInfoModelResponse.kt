/*
 * Holds a user's profile as Gson reads it from JSON, mapping each snake_case key to a nullable
 * property, so a key the reply leaves out gives null instead of a parse error.
 */
package com.garvino.engazcrm.remote.models.user

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Values keep their raw JSON types: isActive is an Int rather than a Boolean, and queueId is a
 * String while atId and userId are Ints.
 */
data class UserInfoModelResponse (
    @SerializedName("at_id")
    val atId: Int?,
    @SerializedName("controls")
    val controls: List<String>?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("features")
    val features: List<String>?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("moile")
    val mobile: String?,
    @SerializedName("is_active")
    val isActive: Int?,
    @SerializedName("profile_photo")
    val profilePhoto: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("queue_id")
    val queueId: String?

):Model
