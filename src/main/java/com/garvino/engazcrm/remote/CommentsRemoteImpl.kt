/*
 * Adds comments to a client and reads them back page by page through CommentsService. Adding wraps
 * the text and the client id into an AddCommentRequest and maps the reply to a BaseResponseEntity.
 * Reading maps the whole page response to a CommentListEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.comments.CommentListEntity
import com.garvino.engazcrm.data.repository.comments.CommentsRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.comments.CommentListModelMapper
import com.garvino.engazcrm.remote.models.comments.AddCommentRequest
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.CommentsService

import io.reactivex.rxjava3.core.Observable

class CommentsRemoteImpl(
    val commentsService: CommentsService,
    val commentListModelMapper: CommentListModelMapper,
    val baseResponseModelMapper: BaseResponseModelMapper,
) : CommentsRemote {

    override fun addComment(clientId: Int, comment: String): Observable<BaseResponseEntity> {
        // adaptExceptionError sits before map, so only service errors are adapted. A failure
        // inside the mapper reaches subscribers unchanged.
        return commentsService.addComment(AddCommentRequest(comment, clientId)).adaptExceptionError()
            .map { baseResponseModelMapper.mapFromModel(it) }
    }

    override fun getComments(clientId: Int, skip: Int, take: Int): Observable<CommentListEntity> =
        commentsService.getComments(clientId, skip, take)
            .adaptExceptionError()
            .map {
                commentListModelMapper.mapFromModel(it)
            }
}
