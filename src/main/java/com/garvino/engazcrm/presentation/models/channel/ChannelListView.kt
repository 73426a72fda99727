/*
 * Wraps a list of channels for the presentation layer together with code, count, total, status and
 * message.
 */
package com.garvino.engazcrm.presentation.models.channel

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Unlike BrandListView, entries in list are non-null, though the list itself may be null.
 */
data class ChannelListView(val code: Int?,
                           val count: Int?,
                           val list: List<ChannelView>?,
                           val message: String?,
                           val status: Boolean?,
                           val total: Int?
) : PresentationModel
