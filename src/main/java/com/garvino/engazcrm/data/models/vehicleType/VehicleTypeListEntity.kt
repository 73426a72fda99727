/*
 * Wraps a list of vehicle types with its count, total, status flag and message.
 */
package com.garvino.engazcrm.data.models.vehicleType

import com.garvino.engazcrm.data.models.Entity

data class VehicleTypeListEntity(
    val count: Int?,
    val list: List<VehicleTypeEntity>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?,
) : Entity
