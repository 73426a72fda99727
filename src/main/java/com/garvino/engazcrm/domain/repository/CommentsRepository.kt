/*
 * Declares paged reading of a client's comments with skip and take, and adding a comment that
 * completes without a value.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.comments.CommentList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface CommentsRepository {

    fun getComments(clientId: Int, skip: Int, take: Int): Observable<CommentList>

    fun addComment(clientId: Int, comment: String): Completable
}
