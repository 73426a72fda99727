/*
 * Carries nullable comment fields for display, plus two checks on the no-answer flag and the
 * stage.
 */
package com.garvino.engazcrm.presentation.models.comments

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CommentView(
    val comment: String?,
    val commentCreator: String?,
    val commentDate : String?,
    val stageDate : String?,
    val commentId: Int?,
    val project: String?,
    val stage: String?,
    val creatorPhoto: String?,
    val noAnswer: Int?,
    val cancelReason: String?,
    val callDuration: String?
) : PresentationModel{

    /**
     * True only when noAnswer equals 1; null or any other number gives false.
     */
    fun isNoAnswered(): Boolean = noAnswer != null && noAnswer == 1
    /**
     * Exact, case-sensitive match against two stage strings.
     */
    fun shouldShowAnswer(): Boolean = stage == "follow" || stage == "meeting"
}
