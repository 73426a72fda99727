/*
 * One vehicle type as Gson reads it: each snake_case key maps to its field through SerializedName,
 * every field may be null, and titles come in _ar and _en forms for brand, model and the type
 * itself.
 */
package com.garvino.engazcrm.remote.models.vehicleType

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class VehicleTypeModel(

	@field:SerializedName("brand_title_ar")
	val brandTitleAr: String?,

	@field:SerializedName("brand_title_en")
	val brandTitleEn: String?,

	@field:SerializedName("model_title_ar")
	val modelTitleAr: String?,

	@field:SerializedName("model_title_en")
	val modelTitleEn: String?,

	@field:SerializedName("title_ar")
	val titleAr: String?,

	@field:SerializedName("title_en")
	val titleEn: String?,

	@field:SerializedName("type_id")
	val typeId: Int?,

) : Model
