package com.garvino.engazcrm.data.models.comments

import com.garvino.engazcrm.data.models.Entity

/**
 * This is the basic entity representing the list of comments object
 * */
data class CommentListEntity(
    val count: Int?,
    /*this is the list of comments*/
    val list: List<CommentEntity>?,
    val message: String?,
    val status: Boolean?,
    val total: Int?
) : Entity
