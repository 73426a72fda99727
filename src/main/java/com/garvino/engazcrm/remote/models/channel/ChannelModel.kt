/*
 * Holds one channel as an id and title pair, read from channel_id and title.
 */
package com.garvino.engazcrm.remote.models.channel

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ChannelModel(
    @SerializedName("channel_id")
    val channelId: Int?,
    @SerializedName("title")
    val title: String?
) : Model
