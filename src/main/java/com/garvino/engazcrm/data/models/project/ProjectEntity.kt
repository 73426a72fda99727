/*
 * Holds one project's summary: its id, region, title, salesman, last stage, creation date, creator
 * and channel.
 */
package com.garvino.engazcrm.data.models.project

import com.garvino.engazcrm.data.models.Entity

/**
 * Every property may be null, and the creation date stays a string.
 */
data class ProjectEntity(
    val projectId: Int?,
    val regionTitle: String?,
    val title: String?,
    val salesman: String?,
    val lastStage: String?,
    val creationDate: String?,
    val createBy: String?,
    val channel: String?
) : Entity
