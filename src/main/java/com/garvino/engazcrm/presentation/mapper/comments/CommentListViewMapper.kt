/*
 * Turns a nullable domain comment list into a CommentListView. It copies count, message, status
 * and total directly and hands each list element to the injected CommentViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.comments

import com.garvino.engazcrm.domain.models.comments.CommentList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.comments.CommentListView

class CommentListViewMapper(private val commentViewMapper:CommentViewMapper):PresentationMapper<CommentList, CommentListView> {
    override fun mapToPresentation(domain: CommentList?): CommentListView {
        // A null domain gives a view with every field null, and a null list stays null instead of
        // becoming empty.
        return CommentListView(
            domain?.count,
            domain?.list?.map {
                commentViewMapper.mapToPresentation(it)
            },
            domain?.message,
            domain?.status,
            domain?.total)
    }
}
