/*
 * Holds a list of vehicle models; with no SerializedName annotations, Gson matches the JSON keys
 * to the property names exactly.
 */
package com.garvino.engazcrm.remote.models.vehicleModel

import com.garvino.engazcrm.remote.models.Model

data class VehicleModelListModelResponse(
    val count: Int?,
    val list: List<VehicleModelModel>?,
    val status: Boolean?,
    val total: Int?,
    val message:String?
):Model
