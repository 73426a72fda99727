/*
 * Vehicle model list with count, total, status and message; every field may be null.
 */
package com.garvino.engazcrm.data.models.vehicleModel

import com.garvino.engazcrm.data.models.Entity

data class VehicleModelListEntity(
    val count: Int?,
    val list: List<VehicleModelEntity>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
): Entity
