/*
 * Fetches projects in one request and maps the whole reply to a single ProjectListEntity rather
 * than to a list of items.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.project.ProjectListEntity
import com.garvino.engazcrm.data.repository.project.ProjectRemote
import com.garvino.engazcrm.remote.mappers.project.ProjectListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.ProjectService
import io.reactivex.rxjava3.core.Observable

class ProjectRemoteImpl(
    val projectService: ProjectService,
    val projectListModelMapper: ProjectListModelMapper
) : ProjectRemote {

    override fun getProjects(): Observable<ProjectListEntity> {
        // The service is always called with the fixed arguments 0 and -1. adaptExceptionError
        // wraps the chain after map, so mapping errors pass through it as well.
        return (
            projectService.getProjects(0, -1)
                .map {
                    projectListModelMapper.mapFromModel(it)
                }
        ).adaptExceptionError()
    }


}
