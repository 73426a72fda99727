/*
 * Mirrors CommentsDataStore: getComments by client id with skip and take, and addComment, which
 * returns a BaseResponseEntity.
 */
package com.garvino.engazcrm.data.repository.comments

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.comments.CommentListEntity

import io.reactivex.rxjava3.core.Observable

interface CommentsRemote {
    fun getComments(clientId: Int, skip: Int, take: Int): Observable<CommentListEntity>

    fun addComment(clientId: Int, comment: String): Observable<BaseResponseEntity>
}
