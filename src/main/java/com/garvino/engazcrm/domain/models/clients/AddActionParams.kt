/*
 * Holds the inputs for adding an action to a client as one immutable value that implements
 * DomainModel. Only clientId, stageId, actionDate, comment and callDuration must be passed, and
 * callDuration may still be null.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

/**
 * The two Array fields take part in the generated equals and hashCode by reference, so two
 * instances with equal array contents still compare unequal.
 */
data class AddActionParams(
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


) : DomainModel
