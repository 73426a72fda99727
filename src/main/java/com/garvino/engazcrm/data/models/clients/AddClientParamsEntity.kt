/*
 * Groups a client's name, contact numbers, budget, extra key-value details and optional ids into
 * one immutable Entity value.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

/**
 * Only the six id fields default to null, so every other property must be passed explicitly, even
 * when it is null.
 */
data class AddClientParamsEntity(
    val fullName: String?,
    val mobile: MobileNumberEntity?,
    val email: String?,
    val projectId: Int? = null,
    val channelId: Int? = null,
    val brandId: Int? = null,
    val vehicleModelId: Int? = null,
    val vehicleTypeId: Int? = null,
    val budget: String?,
    val moreInfo: Map<String, String>?,
    val clientId: Int? = null,
    val otherPhones: List<MobileNumberEntity>?
) : Entity
