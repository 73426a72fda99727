/*
 * Use case that streams the repository's channel list, which the base class subscribes on the IO
 * scheduler and observes on the post-execution scheduler.
 */
package com.garvino.engazcrm.domain.interactors.channel

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.domain.repository.ChannelRepository
import io.reactivex.rxjava3.core.Observable

class GetChannelsUseCase(
    postExecutionThread: PostExecutionThread,
    private val channelRepository: ChannelRepository
) : ObservableUseCase<ChannelList, Any>(postExecutionThread) {

    /**
     * Params play no part, so null or any value gives the same stream.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<ChannelList> =
        channelRepository.getChannels()
}
