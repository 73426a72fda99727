/*
 * Fetches the project list and publishes it as view models through projectsLiveData. Each
 * getProjects call posts loading, subscribes to the use case observable and registers the
 * subscription with BaseViewModel so it ends with the ViewModel.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.models.project.ProjectView
import io.reactivex.rxjava3.kotlin.subscribeBy

class UnitsFilterViewModel(
    private val getProjectsUseCase: GetProjectsUseCase,
    private val projectListViewMapper: ProjectListViewMapper
) : BaseViewModel() {

    private val projectsLiveData = MutableResourceLiveData<List<ProjectView>>()

    fun observeOnProjects(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<ProjectView>?>
    ) = projectsLiveData.observe(owner, observer)

    fun getProjects() {
        projectsLiveData.postLoading()
        // Errors are printed and posted; in onNext a mapped list that is null publishes nothing,
        // so observers keep the loading state from the line above.
        addDisposable(getProjectsUseCase.getObservable().subscribeBy(
            onError = {
                it.printStackTrace()
                projectsLiveData.postError(it)
            },
            onNext = { projectList ->
                projectListViewMapper.mapToPresentation(projectList).list?.let {
                    projectsLiveData.success(it)
                }
            }
        ))
    }
}
