/*
 * Holds one client check-in by a salesman: date, ids and coordinates kept as strings, all
 * nullable.
 */
package com.garvino.engazcrm.data.models.checkedinlocation

import com.garvino.engazcrm.data.models.Entity

data class CheckedInLocationEntity(
    val checkInDate: String?,
    val checkInId: Int?,
    val clientId: Int?,
    val deletedAt: Any?,
    val lat: String?,
    val lng: String?,
    val salesmanId: Int?
): Entity
