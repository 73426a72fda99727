/*
 * Converts one ProjectModel into a ProjectEntity; ProjectListModelMapper calls it once for each
 * project in a list response.
 */
package com.garvino.engazcrm.remote.mappers.project

import com.garvino.engazcrm.data.models.project.ProjectEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.project.ProjectModel

class ProjectModelMapper : ModelMapper<ProjectModel, ProjectEntity> {
    /**
     * No value is parsed or formatted here; creationDate and the other fields pass through exactly
     * as the response gives them.
     */
    override fun mapFromModel(model: ProjectModel?): ProjectEntity {
        // Every field keeps its name. A null model
        // gives all-null fields.
        return ProjectEntity(
            projectId = model?.projectId,
            regionTitle = model?.regionTitle,
            title = model?.title,
            salesman = model?.salesman,
            lastStage = model?.lastStage,
            creationDate = model?.creationDate,
            createBy = model?.createBy,
            channel = model?.channel
        )

    }

}
