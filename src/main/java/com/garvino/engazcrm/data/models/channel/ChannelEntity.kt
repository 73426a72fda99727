/*
 * Holds one channel's id and title, both nullable.
 */
package com.garvino.engazcrm.data.models.channel

import com.garvino.engazcrm.data.models.Entity

data class ChannelEntity(
    val channelId: Int?,
    val title: String?
):Entity
