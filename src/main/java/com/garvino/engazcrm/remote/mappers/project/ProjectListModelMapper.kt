/*
 * Turns a project-list response into a ProjectListEntity, mapping each project with the injected
 * ProjectModelMapper and copying count, total, status and message.
 */
package com.garvino.engazcrm.remote.mappers.project

import com.garvino.engazcrm.data.models.project.ProjectListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.project.ProjectListModelResponse

class ProjectListModelMapper(
    val projectModelMapper: ProjectModelMapper
) : ModelMapper<ProjectListModelResponse, ProjectListEntity> {
    override fun mapFromModel(model: ProjectListModelResponse?): ProjectListEntity {
        // Count and total come from the response, not from the list's size, and a null list stays
        // null.
        return ProjectListEntity(
            count = model?.count,
            list = model?.list?.map { projectModelMapper.mapFromModel(it) },
            status = model?.status,
            total = model?.total,
            message = model?.message
        )

    }

}
