/*
 * Declares retrieval of channels, wrapped in a ChannelList, as an RxJava Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.channel.ChannelList
import io.reactivex.rxjava3.core.Observable

interface ChannelRepository {

    fun getChannels(): Observable<ChannelList>
}
