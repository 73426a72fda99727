/*
 * Loads unit lists and the project list and publishes each through resource live data that screens
 * subscribe to with the observe methods. Units come from either the owner paging request or the
 * filter request, and both feed the same unitsLiveData, so observers see whichever result arrives
 * last. Each request first posts a loading state, then runs its use case with an inner observer.
 * That observer is added to the shared CompositeDisposable and maps domain models to view models
 * before posting success or error. onCleared clears that composite so outstanding subscriptions
 * end with the ViewModel.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetOwnerUnitsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetUnitsByFilterUseCase
import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.domain.models.unit.UnitFilterParams
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitViewMapper
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import androidx.lifecycle.ViewModel

class SelectedUnitViewModel(
    private val getOwnerUnitsUseCase: GetOwnerUnitsUseCase,
    private val getUnitsByFilterUseCase: GetUnitsByFilterUseCase,
    private val unitViewMapper: UnitViewMapper,
    private val getProjectsUseCase: GetProjectsUseCase,
    private val projectListViewMapper: ProjectListViewMapper
) : ViewModel() {

    /**
     * Shared by getOwnerUnits and getUnitsByFilter, so a filtered result replaces an owner result
     * and vice versa.
     */
    private val unitsLiveData = MutableResourceLiveData<List<UnitView>>()
    private val projectsLiveData = MutableResourceLiveData<List<ProjectView>>()
    private val disposables = CompositeDisposable()

    /**
     * Reads the loading state of the units stream so callers can tell whether a units request is
     * still pending.
     */
    fun isLoadingUnits() = unitsLiveData.isLoadingData()

    fun observeOnUnits(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<UnitView>?>
    ) = unitsLiveData.observe(owner, observer)

    fun observeOnProjects(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<ProjectView>?>
    ) = projectsLiveData.observe(owner, observer)

    /**
     * skip and take page the owner's units, for example skip 20 with take 10 asks for items 21 to
     * 30.
     */
    fun getOwnerUnits(skip: Int, take: Int) {
        unitsLiveData.postLoading()
        val params = GetOwnerUnitsUseCase.Params.forOwner(skip, take)
        // The observer goes into disposables before execute so onCleared can still cancel it if
        // the request has not finished.
        getOwnerUnitsUseCase.execute(UnitsObserver().also { disposables.add(it) }, params)
    }


    /**
     * Filter arguments left out stay null and are passed positionally into UnitFilterParams, so
     * their order here must match that constructor.
     */
    fun getUnitsByFilter(
        skip: Int,
        take: Int,
        projectId: Int? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        minSpace: Int? = null,
        maxSpace: Int? = null,
        bedrooms: Int? = null,
        bathrooms: Int? = null,
        floor: Int? = null,
        furnished: Int? = null,
        sellRent: Int? = null,
    ) {
        unitsLiveData.postLoading()
        val params =
            UnitFilterParams(
                skip,
                take,
                projectId,
                minPrice,
                maxPrice,
                minSpace,
                maxSpace,
                bedrooms,
                bathrooms,
                floor,
                furnished,
                sellRent,
            )
        val useCaseParams = GetUnitsByFilterUseCase.Params.forOwner(params)
        getUnitsByFilterUseCase.execute(UnitsObserver().also { disposables.add(it) }, useCaseParams)
    }

    fun getProjects() {
        projectsLiveData.postLoading()
        getProjectsUseCase.execute(ProjectsObserver().also { disposables.add(it) })
    }

    /**
     * clear disposes every observer added so far but leaves the composite usable, unlike dispose.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Unit here is the domain unit model, not kotlin.Unit; the list is mapped item by item in the
     * same order, and an empty list posts an empty success.
     */
    private inner class UnitsObserver : DisposableObserver<List<Unit>>() {
        override fun onNext(list: List<Unit>) {
            val listView = list.map { unit -> unitViewMapper.mapToPresentation(unit) }
            unitsLiveData.postSuccess(listView)
        }

        /**
         * The error is printed and then posted, so observers leave the loading state on failure
         * too.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            unitsLiveData.postError(e)
        }

        override fun onComplete() {

        }
    }

    /**
     * Maps the whole ProjectList at once and publishes only the list it holds.
     */
    private inner class ProjectsObserver : DisposableObserver<ProjectList>() {
        override fun onNext(projects: ProjectList) {
            val view = projectListViewMapper.mapToPresentation(projects)
            projectsLiveData.success(view.list!!)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            projectsLiveData.postError(e)
        }

        override fun onComplete() {

        }
    }
}
