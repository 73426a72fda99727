/*
 * Adds comments to a client and pages through them by forwarding each call to the remote source
 * unchanged. Because commentsRemote is a public val, callers can also reach the remote directly.
 */
package com.garvino.engazcrm.data.store.comments

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.comments.CommentListEntity
import com.garvino.engazcrm.data.repository.comments.CommentsDataStore
import com.garvino.engazcrm.data.repository.comments.CommentsRemote

import io.reactivex.rxjava3.core.Observable

class CommentsRemoteDataStore(val commentsRemote: CommentsRemote) : CommentsDataStore {
    override fun addComment(clientId: Int, comment: String): Observable<BaseResponseEntity> {
        return commentsRemote.addComment(clientId, comment)
    }

    /**
     * Here skip and take page the comment list for one clientId and are passed on unchanged.
     */
    override fun getComments(clientId: Int, skip: Int, take: Int): Observable<CommentListEntity> {
        return commentsRemote.getComments(clientId, skip, take)
    }

}
