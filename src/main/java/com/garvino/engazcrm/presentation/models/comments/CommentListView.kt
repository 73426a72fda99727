/*
 * Holds a list of comment views together with nullable count, total, message and status values.
 */
package com.garvino.engazcrm.presentation.models.comments

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CommentListView(
    val count: Int?, val list: List<CommentView>?, val message: String?, val status: Boolean?, val total: Int?
) : PresentationModel
