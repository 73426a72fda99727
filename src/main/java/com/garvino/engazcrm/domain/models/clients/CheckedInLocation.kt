/*
 * Holds one salesman check-in at a client, with coordinates kept as strings and every field
 * nullable.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

data class CheckedInLocation(
    val checkInDate: String?,
    val checkInId: Int?,
    val clientId: Int?,
    val deletedAt: Any?,
    val lat: String?,
    val lng: String?,
    val salesmanId: Int?
):DomainModel
