/*
 * Immutable stage record with id, region title, title, type and order, each nullable.
 */
package com.garvino.engazcrm.domain.models.stage

import com.garvino.engazcrm.domain.models.DomainModel

data class Stage (
    val stageId: Int?,
    val regionTitle: String?,
    val title: String?,
    val type: String?,
    val order: Int?
): DomainModel
