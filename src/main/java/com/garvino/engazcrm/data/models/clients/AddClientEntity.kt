/*
 * Response to adding a client: nullable code, message, status flag and registration.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

data class AddClientEntity(
    val code: Int?,
    val message: String?,
    val status: Boolean?,
    val registration: Int?
): Entity
