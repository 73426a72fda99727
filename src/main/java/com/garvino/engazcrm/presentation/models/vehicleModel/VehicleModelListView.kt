/*
 * Wraps a batch of vehicle models with a count, a total, a status flag and a message; all are
 * nullable.
 */
package com.garvino.engazcrm.presentation.models.vehicleModel

import com.garvino.engazcrm.presentation.models.PresentationModel

data class VehicleModelListView(
    val count: Int?,
    val list: List<VehicleModelView>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
): PresentationModel
