/*
 * Copies eight project fields, from projectId through channel, positionally into a ProjectView.
 */
package com.garvino.engazcrm.presentation.mapper.project

import com.garvino.engazcrm.domain.models.project.Project
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.project.ProjectView

class ProjectViewMapper:PresentationMapper<Project,ProjectView> {
    override fun mapToPresentation(domain: Project?): ProjectView {
        // A null project yields a view with every field null, and arguments must follow
        // ProjectView's constructor order.
        return ProjectView(
            domain?.projectId,
            domain?.regionTitle,
            domain?.title,
            domain?.salesman,
            domain?.lastStage,
            domain?.creationDate,
            domain?.createBy,
            domain?.channel)
    }
}
