/*
 * Holds a list of projects with its count, total and status, all nullable.
 */
package com.garvino.engazcrm.presentation.models.project

import com.garvino.engazcrm.presentation.models.PresentationModel

data class ProjectListView(
    val count: Int?,
    val list: List<ProjectView>?,
    val status: Boolean?,
    val total: Int?
) : PresentationModel
