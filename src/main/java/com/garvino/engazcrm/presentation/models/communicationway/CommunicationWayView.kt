/*
 * Carries one communication way's id, title and an untyped deletedAt value, all nullable.
 */
package com.garvino.engazcrm.presentation.models.communicationway

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CommunicationWayView(
    val communicateWayId: Int?,
    val deletedAt: Any?,
    val title: String?
) : PresentationModel
