/*
 * Holds a list of client views with its count, total, status, code and message, each nullable and
 * defaulting to null.
 */
package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

data class ClientListView(
    val code: Int? = null,
    val count: Int? = null,
    val list: List<ClientView>? = null,
    val message: String? = null,
    val status: Boolean? = null,
    val total: Int? = null
) : PresentationModel
