/*
 * Holds one channel's nullable id and title as a domain model.
 */
package com.garvino.engazcrm.domain.models.channel

import com.garvino.engazcrm.domain.models.DomainModel

data class Channel(
    val channelId: Int?,
    val title: String?
) : DomainModel
