/*
 * Wraps a nullable list of VehicleModel entries together with count, total, status flag and
 * message fields.
 */
package com.garvino.engazcrm.domain.models.vehicleModel

import com.garvino.engazcrm.domain.models.DomainModel

data class VehicleModelList(
    val count: Int?,
    val list: List<VehicleModel>?,
    val status: Boolean?,
    val total: Int?,
    val message : String?
): DomainModel
