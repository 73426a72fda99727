/*
 * Data holder for one communication way, usable wherever an Entity is expected.
 */
package com.garvino.engazcrm.data.models.communicationway

import com.garvino.engazcrm.data.models.Entity

/**
 * Every field is nullable, and deletedAt accepts a value of any type.
 */
data class CommunicationWayEntity(
    val communicateWayId: Int?,
    val deletedAt: Any?,
    val title: String?
) : Entity
