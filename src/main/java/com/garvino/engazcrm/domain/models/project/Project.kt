/*
 * Immutable project summary implementing DomainModel; every property is nullable and has no
 * default, so all eight must be passed.
 */
package com.garvino.engazcrm.domain.models.project

import com.garvino.engazcrm.domain.models.DomainModel

data class Project(
    val projectId: Int?,
    val regionTitle: String?,
    val title: String?,
    val salesman: String?,
    val lastStage: String?,
    val creationDate: String?,
    val createBy: String?,
    val channel: String?
): DomainModel
