/*
 * Parses a channel list reply: ChannelModel entries under list, beside code, message, status,
 * count and total.
 */
package com.garvino.engazcrm.remote.models.channel

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; a missing key leaves its property null.
 */
data class ChannelListModelResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("list")
    val list: List<ChannelModel>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("total")
    val total: Int?
) : Model
