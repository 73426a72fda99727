/*
 * Presentation model for a list of vehicle types plus count, total, status and message, all
 * nullable.
 */
package com.garvino.engazcrm.presentation.models.vehicleType

import com.garvino.engazcrm.presentation.models.PresentationModel

data class VehicleTypeListView(
    val count: Int?,
    val list: List<VehicleTypeView?>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
): PresentationModel
