/*
 * Exposes the repository's project list as an ObservableUseCase, passing the PostExecutionThread
 * to the base class and adding no logic of its own.
 */
package com.garvino.engazcrm.domain.interactors.project

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.domain.repository.ProjectRepository
import io.reactivex.rxjava3.core.Observable

class GetProjectsUseCase(
    postExecutionThread: PostExecutionThread,
    private val projectRepository: ProjectRepository
) : ObservableUseCase<ProjectList, Any>(postExecutionThread) {

    /**
     * Params are ignored, so every call returns the getProjects stream exactly as the repository
     * provides it.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<ProjectList> {
        return projectRepository.getProjects()
    }
}
