/*
 * Wraps a list of projects together with separate count and total numbers, a status flag and a
 * message.
 */
package com.garvino.engazcrm.data.models.project

import com.garvino.engazcrm.data.models.Entity

data class ProjectListEntity(
    val count: Int?,
    val list: List<ProjectEntity>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
) : Entity
