/*
 * Wraps a nullable list of Stage records with count, total, status flag and message.
 */
package com.garvino.engazcrm.domain.models.stage

import com.garvino.engazcrm.domain.models.DomainModel

data class StageList (
    val count: Int?,
    val list: List<Stage>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
):DomainModel
