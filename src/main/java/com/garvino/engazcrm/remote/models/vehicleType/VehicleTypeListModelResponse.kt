/*
 * Gson maps the vehicle-type list response onto this class; every field is nullable, so any key
 * missing from the JSON reads as null.
 */
package com.garvino.engazcrm.remote.models.vehicleType

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class VehicleTypeListModelResponse(

	@field:SerializedName("count")
	val count: Int?,

	@field:SerializedName("list")
	val list: List<VehicleTypeModel?>?,

	@field:SerializedName("status")
	val status: Boolean?,

	@field:SerializedName("total")
	val total: Int?,

	@field:SerializedName("message")
	val message: String?,

	) : Model
