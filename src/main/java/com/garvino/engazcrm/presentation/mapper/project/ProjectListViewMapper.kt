/*
 * Converts a paged project list into its view, copying count, status and total and mapping each
 * element through the injected ProjectViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.project

import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.project.ProjectListView

class ProjectListViewMapper(private val projectViewMapper: ProjectViewMapper):PresentationMapper<ProjectList,ProjectListView> {
    override fun mapToPresentation(domain: ProjectList?): ProjectListView {
        return ProjectListView(
            domain?.count,
            domain?.list?.map {
                projectViewMapper.mapToPresentation(it)
            },
            domain?.status,
            domain?.total)
    }
}
