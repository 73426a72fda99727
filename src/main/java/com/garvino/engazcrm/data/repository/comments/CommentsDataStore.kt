/*
 * Declares reading a client's comments with skip and take counts, and adding a comment as plain
 * text; both return an RxJava Observable.
 */
package com.garvino.engazcrm.data.repository.comments

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.comments.CommentListEntity

import io.reactivex.rxjava3.core.Observable

interface CommentsDataStore {
    fun getComments(clientId: Int, skip: Int, take: Int): Observable<CommentListEntity>

    fun addComment(clientId: Int, comment: String): Observable<BaseResponseEntity>
}
