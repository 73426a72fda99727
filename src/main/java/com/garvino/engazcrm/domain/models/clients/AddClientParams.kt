/*
 * Gathers a client's contact details and optional related ids as one DomainModel value.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

/**
 * The three ids declared with var can be reassigned after construction, and both collections are
 * mutable, so any holder of the instance can change these.
 */
data class AddClientParams(
    val fullName: String?,
    val mobile: MobileNumber?,
    val email: String?,
    val projectId: Int? = null,
    val channelId: Int? = null,
    var brandId: Int? = null,
    var vehicleModelId: Int? = null,
    var vehicleTypeId: Int? = null,
    val budget: String?,
    val moreInfo: MutableMap<String, String>?,
    val clientId: Int? = null,
    val otherPhones: MutableList<MobileNumber>?
) : DomainModel
