/*
 * Carries one broker's details for the presentation layer.
 */
package com.garvino.engazcrm.presentation.models.brokers

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Only brokerId and name are typed; the other fields are Any?, so their values need a check or
 * cast before typed use.
 */
data class BrokerView(
		val address: Any?,
		val brokerId: Int?,
		val email: Any?,
		val facePage: Any?,
		val name: String?,
		val nameAr: Any?,
		val owner: Any?,
		val phone: Any?,
		val websiteLink: Any?
) : PresentationModel
