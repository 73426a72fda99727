/*
 * Wraps a list of Channel entries with code, count, total, status and message, and every field is
 * nullable.
 */
package com.garvino.engazcrm.domain.models.channel

import com.garvino.engazcrm.domain.models.DomainModel

data class ChannelList(
    val code: Int?,
    val count: Int?,
    val list: List<Channel>?,
    val message: String?,
    val status: Boolean?,
    val total: Int?
) : DomainModel
