/*
 * Maps a CommentListEntity to the domain CommentList by copying its counts and status and
 * converting each comment through the injected CommentEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.comments

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.comments.CommentListEntity
import com.garvino.engazcrm.domain.models.comments.CommentList

class CommentListEntityMapper(
    private val commentEntityMapper: CommentEntityMapper
) : EntityMapper<CommentListEntity, CommentList> {

    override fun mapToDomain(entity: CommentListEntity?): CommentList {

        return CommentList(
            count = entity?.count,
            list = entity?.list?.map {
                // A null list stays null instead of empty, and a non-null list keeps its order and
                // size; unlike ClientList, there is no code field to copy.
                commentEntityMapper.mapToDomain(it)
            },
            message = entity?.message,
            status = entity?.status,
            total = entity?.total
        )
    }
}
