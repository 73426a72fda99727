/*
 * Wraps a ClientEntity list with count, total, status, code and message in an Entity; no property
 * has a default.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

data class ClientListEntity(
    val code: Int?,
    val count: Int?,
    val list: List<ClientEntity>?,
    val message: String?,
    val status: Boolean?,
    val total: Int?
) : Entity
