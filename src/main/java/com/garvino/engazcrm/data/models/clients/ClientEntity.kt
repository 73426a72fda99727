/*
 * Immutable Entity value holding a client's contact, channel, project, stage and salesman fields,
 * all nullable and with no defaults.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

/**
 * The phone number is kept as separate countryCode and mobile strings, and dates stay raw strings,
 * so callers must parse or join them.
 */
data class ClientEntity(
    val channelId: Int?,
    val channelTitle: String?,
    val clientId: Int?,
    val creationDate: String?,
    val fullName: String?,
    val brand: String?,
    val lastComment: String?,
    val lastStage: String?,
    val stageType: String?,
    val lastStageDate: String?,
    val lastStageId: Int?,
    val countryCode: String?,
    val mobile: String?,
    val projectId: Int?,
    val projectTitle: String?,
    val registration: Int?,
    val salesmanId: Int?,
    val salesmanName: String?
) : Entity
