/*
 * Copies each field of a single CommentModel into a CommentEntity under the same name, with no
 * conversion; CommentListModelMapper calls it once per list element.
 */
package com.garvino.engazcrm.remote.mappers.comments

import com.garvino.engazcrm.data.models.comments.CommentEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.comments.CommentModel

class CommentModelMapper : ModelMapper<CommentModel, CommentEntity> {
    override fun mapFromModel(model: CommentModel?): CommentEntity {

        // Safe calls make a null model produce an entity with all eleven fields null instead of
        // throwing.
        return CommentEntity(
            comment = model?.comment,
            commentCreator = model?.commentCreator,
            commentDate = model?.commentDate,
            stageDate = model?.stageDate,
            commentId = model?.commentId,
            project = model?.project,
            stage = model?.stage,
            creatorPhoto = model?.creatorPhoto,
            noAnswer = model?.noAnswer,
            cancelReason = model?.cancelReason,
            callDuration = model?.callDuration
        )

    }

}
