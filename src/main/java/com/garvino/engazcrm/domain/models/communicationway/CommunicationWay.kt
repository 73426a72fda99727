/*
 * Holds one communication way as a nullable Int id, a nullable title and an untyped nullable
 * deletedAt value.
 */
package com.garvino.engazcrm.domain.models.communicationway

import com.garvino.engazcrm.domain.models.DomainModel

data class CommunicationWay(
    val communicateWayId: Int?,
    val deletedAt: Any?,
    val title: String?
) : DomainModel
