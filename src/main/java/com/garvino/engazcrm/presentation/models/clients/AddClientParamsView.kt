package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Parameters required to add a new client.
 */
data class AddClientParamsView(
        val fullName: String,
        val mobile: String,
        val projectId: Int,
        val channelId: Int,
        val budget: String,
        val moreInfoView: Map<String, String>
) : PresentationModel
