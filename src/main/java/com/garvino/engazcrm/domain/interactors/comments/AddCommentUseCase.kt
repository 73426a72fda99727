/*
 * Adds a comment to one client by sending the client id and text from Params to
 * CommentsRepository.addComment, whose Completable reports only success or failure, with no value.
 */
package com.garvino.engazcrm.domain.interactors.comments

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.CommentsRepository

import io.reactivex.rxjava3.core.Completable

class AddCommentUseCase(postExecutionThread: PostExecutionThread,
                   private val commentsRepository: CommentsRepository
) : CompletableUseCase<AddCommentUseCase.Params>(postExecutionThread) {
    /**
     * A null params throws IllegalArgumentException while building, so no Completable is returned
     * and the repository is never called.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
            params?.let { commentsRepository.addComment(it.clientId, it.comment) }
                    ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val clientId: Int, val comment: String) {
        companion object {
            fun forClient(clientId: Int, comment: String) = Params(clientId, comment)
        }
    }
}
