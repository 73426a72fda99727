/*
 * Wraps a set of vehicle types with a count, a total, a status flag and a message; every field may
 * be null.
 */
package com.garvino.engazcrm.domain.models.vehicleType

import com.garvino.engazcrm.domain.models.DomainModel

data class VehicleTypeList(val count: Int?,
                           val list: List<VehicleType>?,
                           val status: Boolean?,
                           val total: Int?,
                           val message: String?)  : DomainModel
