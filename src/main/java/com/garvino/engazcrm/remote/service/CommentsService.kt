/*
 * Retrofit endpoints that post a comment, with AddCommentRequest sent as the converter-encoded
 * body, and page one client's comments, with the client id and paging values all as path segments.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.comments.AddCommentRequest
import com.garvino.engazcrm.remote.models.comments.CommentListModelResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentsService {
    @POST("comment/add")
    fun addComment(@Body comment: AddCommentRequest): Observable<BaseResponseModel>

    @GET("comment/{client_id}/{skip}/{take}")
    fun getComments(
        @Path("client_id") clientId: Int,
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<CommentListModelResponse>

}
