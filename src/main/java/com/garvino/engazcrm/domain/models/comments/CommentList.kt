/*
 * Wraps a nullable comment list with status, message, count and total; unlike ClientList, it has
 * no code field.
 */
package com.garvino.engazcrm.domain.models.comments

import com.garvino.engazcrm.domain.models.DomainModel

data class CommentList(
        val count: Int?,
        val list: List<Comment>?,
        val message: String?,
        val status: Boolean?,
        val total: Int?

)
: DomainModel
