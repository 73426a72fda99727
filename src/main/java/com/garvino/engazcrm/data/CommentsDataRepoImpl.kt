/*
 * Adapts the comments data store to the domain repository, taking the data store from the factory
 * on each call. Adding a comment turns the response's status flag into success or failure.
 * Fetching comments maps each page entity to a domain CommentList.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.comments.CommentListEntityMapper
import com.garvino.engazcrm.data.store.comments.CommentsDataStoreFactory
import com.garvino.engazcrm.domain.models.comments.CommentList
import com.garvino.engazcrm.domain.repository.CommentsRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class CommentsDataRepoImpl(
    val commentsDataStoreFactory: CommentsDataStoreFactory,
    val commentListEntityMapper: CommentListEntityMapper
) : CommentsRepository {
    override fun addComment(clientId: Int, comment: String): Completable {
        return commentsDataStoreFactory.dataStore
            .addComment(clientId, comment)
            .flatMapCompletable {
                // A null status counts as failure, the same as false, so only an explicit true
                // completes; the error carries a plain Exception with no message.
                if (it.status != null && it.status!!) {
                    Completable.complete()
                }
                else {
                    Completable.error(Exception())
                }
            }
    }

    override fun getComments(
        clientId: Int,
        skip: Int,
        take: Int
    ): Observable<CommentList> {
        return commentsDataStoreFactory.dataStore
            .getComments(clientId, skip, take)
            .map {
                commentListEntityMapper.mapToDomain(it)
            }
    }

}
