package com.garvino.engazcrm.data.mappers.comments

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.comments.CommentEntity
import com.garvino.engazcrm.domain.models.comments.Comment

class CommentEntityMapper : EntityMapper<CommentEntity, Comment> {

    override fun mapToDomain(entity: CommentEntity?): Comment {

        // Every field keeps its name. A null entity still returns
        // a Comment, so absence shows only through null fields.
        return Comment(
            commentId = entity?.commentId,
            comment = entity?.comment,
            commentCreator = entity?.commentCreator,
            commentDate = entity?.commentDate,
            stageDate = entity?.stageDate,
            project = entity?.project,
            stage = entity?.stage,
            creatorPhoto = entity?.creatorPhoto,
            noAnswer = entity?.noAnswer,
            cancelReason = entity?.cancelReason,
            callDuration = entity?.callDuration
        )
    }

}
