/*
 * Works as a plain Kotlin function from ChannelList to ChannelListView, delegating every call to
 * the injected mapper's mapToPresentation.
 */
package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.presentation.mapper.channel.ChannelListViewMapper
import com.garvino.engazcrm.presentation.models.channel.ChannelListView

internal class ChannelListViewFunction(
    private val mapper: ChannelListViewMapper
) : (ChannelList) -> ChannelListView by { mapper.mapToPresentation(it) }
