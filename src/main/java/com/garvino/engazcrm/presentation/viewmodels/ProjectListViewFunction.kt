/*
 * Works as a plain Kotlin function from ProjectList to ProjectListView, delegating every call to
 * the injected mapper's mapToPresentation.
 */
package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.models.project.ProjectListView

internal class ProjectListViewFunction(
    private val mapper: ProjectListViewMapper
) : (ProjectList) -> ProjectListView by { mapper.mapToPresentation(it) }
