package com.garvino.engazcrm.data.models.comments

import com.garvino.engazcrm.data.models.Entity

/**
 * This is the basic entity representing each the comment
 * */
data class CommentEntity(
    /*This is the comment text*/
    val comment: String?,
    /*This is the comment creator name*/
    val commentCreator: String?,
    /*This is the comment date*/
    val commentDate: String?,
    val stageDate: String?,
    val commentId: Int?,
    val project: String?,
    val stage: String?,
    val creatorPhoto: String?,
    val noAnswer: Int?,
    val cancelReason: String?,
    val callDuration: String?
) : Entity
