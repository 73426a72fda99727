package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.presentation.models.channel.ChannelListView
import com.garvino.engazcrm.presentation.models.channel.ChannelView

import io.reactivex.rxjava3.functions.Function

/**
 * Returns the view's list; a null list reaches callers as an empty list.
 */
internal object ChannelListViewToChannels : Function<ChannelListView, List<ChannelView>> {
    override fun apply(view: ChannelListView): List<ChannelView> = view.list.orEmpty()
}
