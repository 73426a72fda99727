/*
 * Converts one ProjectEntity into a domain Project by copying its eight fields unchanged;
 * ProjectListEntityMapper calls it for each element of a project list.
 */
package com.garvino.engazcrm.data.mappers.project

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.project.ProjectEntity
import com.garvino.engazcrm.domain.models.project.Project

class ProjectEntityMapper :EntityMapper<ProjectEntity,Project> {

    /**
     * A null entity, such as a null element inside a list, yields a Project with every field null.
     */
    override fun mapToDomain(entity: ProjectEntity?): Project {
        return Project(
            projectId = entity?.projectId,
            regionTitle = entity?.regionTitle,
            title = entity?.title,
            salesman = entity?.salesman,
            lastStage = entity?.lastStage,
            creationDate = entity?.creationDate,
            createBy = entity?.createBy,
            channel = entity?.channel
        )
    }
}
