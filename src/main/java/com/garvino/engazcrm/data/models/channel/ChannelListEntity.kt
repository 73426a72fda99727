/*
 * Wraps a list of channels with code, count, total, status flag and message, all nullable.
 */
package com.garvino.engazcrm.data.models.channel

import com.garvino.engazcrm.data.models.Entity

data class ChannelListEntity(
    val code: Int?,
    val count: Int?,
    val list: List<ChannelEntity>?,
    val message: String?,
    val status: Boolean?,
    val total: Int?
):Entity
