/*
 * Describes one comment with its creator, dates, project, stage and call details; every field is
 * nullable and the dates are plain strings.
 */
package com.garvino.engazcrm.domain.models.comments

import com.garvino.engazcrm.domain.models.DomainModel

data class Comment(
        val comment: String?,
        val commentCreator: String?,
        val commentDate: String?,
        val stageDate: String?,
        val commentId: Int?,
        val project: String?,
        val stage: String?,
        val creatorPhoto: String?,
        val noAnswer: Int?,
        val cancelReason: String?,
        val callDuration: String?
) :DomainModel
