/*
 * Holds a nullable list of Project entries alongside count, total, status and message.
 */
package com.garvino.engazcrm.domain.models.project

import com.garvino.engazcrm.domain.models.DomainModel

data class ProjectList(
    val count: Int?,
    val list: List<Project>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
): DomainModel
