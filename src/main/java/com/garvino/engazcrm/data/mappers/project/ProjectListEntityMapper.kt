/*
 * Converts a paged ProjectListEntity into a domain ProjectList by copying count, total, status and
 * message and passing each list element to the injected ProjectEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.project

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.project.ProjectListEntity
import com.garvino.engazcrm.domain.models.project.ProjectList

class ProjectListEntityMapper(private val projectEntityMapper: ProjectEntityMapper):EntityMapper<ProjectListEntity,ProjectList> {

    /**
     * A null list stays null rather than becoming empty, an empty list maps to an empty list, and
     * element order is kept.
     */
    override fun mapToDomain(entity: ProjectListEntity?): ProjectList {
        return ProjectList(
            count = entity?.count,
            list = entity?.list?.map { projectEntityMapper.mapToDomain(it) },
            status = entity?.status,
            total = entity?.total,
            message = entity?.message
        )
    }
}
