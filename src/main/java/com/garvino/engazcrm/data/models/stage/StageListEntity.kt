/*
 * Wraps a nullable list of StageEntity items with nullable count, total, status flag and message
 * fields.
 */
package com.garvino.engazcrm.data.models.stage

import com.garvino.engazcrm.data.models.Entity

data class StageListEntity(
    val count: Int?,
    val list: List<StageEntity>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
) : Entity
