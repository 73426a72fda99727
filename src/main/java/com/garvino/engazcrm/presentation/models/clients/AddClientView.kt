package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * The body of the add client response.
 */
data class AddClientView(
        val code: Int?,
        val message: String?,
        val status: Boolean?,
        val registration: Int?
) : PresentationModel
