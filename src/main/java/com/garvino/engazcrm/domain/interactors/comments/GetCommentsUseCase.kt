/*
 * Loads one page of a client's comments by passing the client id and the skip/take window from
 * Params to CommentsRepository.getComments and returning its CommentList observable.
 */
package com.garvino.engazcrm.domain.interactors.comments

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.comments.CommentList
import com.garvino.engazcrm.domain.repository.CommentsRepository

import io.reactivex.rxjava3.core.Observable

class GetCommentsUseCase(postExecutionThread: PostExecutionThread,
                         private val commentsRepository: CommentsRepository
) : ObservableUseCase<CommentList, GetCommentsUseCase.Params>(postExecutionThread) {
    /**
     * A null params throws IllegalArgumentException here; skip and take go through unchecked, so
     * any range rules for them rest with the repository.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<CommentList> =
            params?.let { commentsRepository.getComments(it.clientId, it.skip, it.take) }
                    ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val clientId: Int, val skip: Int, val take: Int) {
        companion object {
            fun forClient(clientId: Int, skip: Int, take: Int) = Params(clientId, skip, take)
        }
    }
}
