/*
 * Carries the parameters for adding an action to a client; clientId, stageId, actionDate and
 * comment are required.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

/**
 * Its Array fields make the generated equals and hashCode compare by reference, not contents.
 */
data class AddActionParamsEntity(
    val clientId: Int,
    val stageId: Int,
    val actionDate: String,
    val via: String? = null,
    val unitId: Int? = null,
    val unitIds: Array<Int>? = null,
    val clientFullname: String? = null,
    val clientNumber: String? = null,
    val clientEmail: String? = null,
    val unitType: String? = null,
    val unitCost: String? = null,
    val attachment: Array<String>? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isNoAnswer: Int? = null,
    val cancelReasonId: Int? = null,
    val comment: String,
    val callDuration: String?
): Entity
