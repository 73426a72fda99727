/*
 * Holds a client's summary: contact details, channel, project, assigned salesman and latest stage
 * with its comment and date.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

/**
 * Every field is nullable, and brand alone has a default, so callers may leave it out while
 * passing all the rest.
 */
data class Client(
        val channelId: Int?,
        val channelTitle: String?,
        val clientId: Int?,
        val creationDate: String?,
        val fullName: String?,
        val brand: String? = null,
        val lastComment: String?,
        val lastStage: String?,
        val stageType: String?,
        val lastStageDate: String?,
        val lastStageId: Int?,
        val countryCode : String?,
        val mobile : String?,
        val projectId: Int?,
        val projectTitle: String?,
        val registration: Int?,
        val salesmanId: Int?,
        val salesmanName: String?
):DomainModel
