/*
 * Copies all eleven comment fields, in constructor order, into a CommentView, and a null comment
 * yields a view whose fields are all null.
 */
package com.garvino.engazcrm.presentation.mapper.comments

import com.garvino.engazcrm.domain.models.comments.Comment
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.comments.CommentView

class CommentViewMapper:PresentationMapper<Comment,CommentView> {
    override fun mapToPresentation(domain: Comment?): CommentView {
        // Arguments are positional, so reordering CommentView's constructor parameters can
        // silently shift values between fields of the same type.
        return CommentView(
            domain?.comment,
            domain?.commentCreator,
            domain?.commentDate,
            domain?.stageDate,
            domain?.commentId,
            domain?.project,
            domain?.stage,
            domain?.creatorPhoto,
            domain?.noAnswer,
            domain?.cancelReason,
            domain?.callDuration)
    }
}
