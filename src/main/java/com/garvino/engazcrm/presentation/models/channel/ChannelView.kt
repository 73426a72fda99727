/*
 * Describes one channel by id and title for the presentation layer; both may be null.
 */
package com.garvino.engazcrm.presentation.models.channel

import com.garvino.engazcrm.presentation.models.PresentationModel

data class ChannelView(val channelId: Int?,
                       val title: String?
) : PresentationModel
