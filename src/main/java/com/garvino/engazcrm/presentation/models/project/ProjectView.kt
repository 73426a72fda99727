/*
 * Describes one project; each field defaults to null, so callers can pass any subset of fields by
 * name.
 */
package com.garvino.engazcrm.presentation.models.project

import com.garvino.engazcrm.presentation.models.PresentationModel

data class ProjectView(
    val projectId: Int? = null,
    val regionTitle: String? = null,
    val title: String? = null,
    val salesman: String? = null,
    val lastStage: String? = null,
    val creationDate: String? = null,
    val createBy: String? = null,
    val channel: String? = null
) : PresentationModel
