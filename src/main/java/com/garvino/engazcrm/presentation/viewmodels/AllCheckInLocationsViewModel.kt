/*
 * Fetches a page of checked-in locations for one client and publishes them as a list through a
 * resource live data. fetchData marks the state as loading and builds params from skip, take and
 * clientId. It then subscribes to the use case's observable and maps every location in each
 * emitted list to a CheckedInLocationView. Results and errors reach the live data through its post
 * variants, not the error and success calls used elsewhere. isLoadingData reads the live data's
 * own state instead of a separate flag.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.domain.interactors.checkedinlocation.GetCheckedInLocationsUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.checkedinlocation.CheckedInLocationPresentationMapper
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView

import io.reactivex.rxjava3.kotlin.subscribeBy

class AllCheckInLocationsViewModel(
    private val getCheckedInLocationsUseCase: GetCheckedInLocationsUseCase,
    private val mapper: CheckedInLocationPresentationMapper
) : BaseViewModel() {
    private val locationsLiveData: MutableResourceLiveData<List<CheckedInLocationView>> =
        MutableResourceLiveData()

    fun observeOnCheckedInLocations(
        owner: LifecycleOwner,
        observer: NetworkObserver<List<CheckedInLocationView>>
    ) = locationsLiveData.observe(owner, observer)

    fun fetchData(skip: Int, take: Int, clientId: Int) {
        locationsLiveData.loading()
        // skip, take and clientId are passed unchanged to the use case params.
        val params = GetCheckedInLocationsUseCase.Params.forClients(skip, take, clientId)
        val observable = getCheckedInLocationsUseCase.getObservable(params)
        addDisposable(observable.subscribeBy(onError = {
            it.printStackTrace()
            locationsLiveData.postError(it)
        }, onNext = {
            locationsLiveData.postSuccess(it.map { mapper.mapToPresentation(it) })
        }))
    }

    /**
     * Callers can check whether a fetch is in progress without observing the live data.
     */
    fun isLoadingData(): Boolean {
        return locationsLiveData.isLoadingData()
    }


}
