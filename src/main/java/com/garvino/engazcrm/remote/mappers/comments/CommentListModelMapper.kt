/*
 * Turns a comment-list response into a CommentListEntity, passing each list element through the
 * injected CommentModelMapper and copying the other fields unchanged.
 */
package com.garvino.engazcrm.remote.mappers.comments

import com.garvino.engazcrm.data.models.comments.CommentListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.comments.CommentListModelResponse

class CommentListModelMapper(private val commentModelMapper: CommentModelMapper) :
    ModelMapper<CommentListModelResponse, CommentListEntity> {
    override fun mapFromModel(model: CommentListModelResponse?): CommentListEntity {
        // A missing list stays null rather than becoming empty, and the mapped comments keep the
        // response's order.
        return CommentListEntity(
            count = model?.count,
            list = model?.list?.map { it -> commentModelMapper.mapFromModel(it) },
            message = model?.message,
            status = model?.status,
            total = model?.total
        )
    }
}
