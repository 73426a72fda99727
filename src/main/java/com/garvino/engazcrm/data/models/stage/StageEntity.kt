/*
 * Describes one stage by its id, region title, title, type string and integer order, each of them
 * nullable.
 */
package com.garvino.engazcrm.data.models.stage

import com.garvino.engazcrm.data.models.Entity

data class StageEntity(
    val stageId: Int?,
    val regionTitle: String?,
    val title: String?,
    val type: String?,
    val order: Int?
) : Entity
