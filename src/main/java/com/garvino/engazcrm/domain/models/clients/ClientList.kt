/*
 * Holds a list of clients plus code, status, message and counts; every field is nullable, so
 * callers must null-check.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

data class ClientList(
        val code: Int?,
        val count: Int?,
        val list: List<Client>?,
        val message: String?,
        val status: Boolean?,
        val total: Int?
) : DomainModel
