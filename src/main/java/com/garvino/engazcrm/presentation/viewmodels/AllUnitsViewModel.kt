/*
 * Loads pages of units into one shared resource stream that the screen observes. The owner listing
 * and the filtered search both mark the stream as loading and subscribe to a use case observable.
 * Each emitted list is mapped item by item with UnitViewMapper and published as success, and a
 * failure is printed and published as error. Both queries write to the same stream, so observers
 * see whichever emitted last and cannot tell which query produced it.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.domain.interactors.units.GetOwnerUnitsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetUnitsByFilterUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.unit.UnitFilterParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitViewMapper
import com.garvino.engazcrm.presentation.models.unit.UnitFilterViewParams
import com.garvino.engazcrm.presentation.models.unit.UnitView

import io.reactivex.rxjava3.kotlin.subscribeBy

class AllUnitsViewModel(private val getOwnerUnitsUseCase: GetOwnerUnitsUseCase,
                        private val getUnitsByFilterUseCase: GetUnitsByFilterUseCase,
                        private val unitMapper: UnitViewMapper,
                        private val unitFilterMapper: UnitFilterParamsViewMapper) : BaseViewModel() {

    /**
     * Holds the current unit list and its loading, success or error state, shared by getAllUnits
     * and searchUnits.
     */
    private val unitsLiveData = MutableResourceLiveData<List<UnitView>>()

    fun observeOnUnits(owner: LifecycleOwner, observer: NetworkObserver<List<UnitView>>) {
        unitsLiveData.observe(owner, observer)
    }

    fun isLoadingUnits() = unitsLiveData.isLoadingData();

    fun getAllUnits(skip: Int, take: Int) {
        unitsLiveData.loading()
        // skip and take select a page of the owner's units; for example skip 20 and take 10 asks
        // for the third page of ten.
        val params = GetOwnerUnitsUseCase.Params.forOwner(skip, take)
        // Each onNext replaces the whole list shown to observers rather than appending to it.
        addDisposable(getOwnerUnitsUseCase.getObservable(params)
                .subscribeBy(
                        onNext = {
                            unitsLiveData.success(it.map { item -> unitMapper.mapToPresentation(item) })
                        },
                        onError = {
                            it.printStackTrace()
                            unitsLiveData.error(it)
                        }
                ))
    }

    fun searchUnits(skip: Int, take: Int, filterViewParams: UnitFilterViewParams) {
        unitsLiveData.loading()
        // skip and take are passed to copy by position, so they replace the first two properties
        // of UnitFilterViewParams in declaration order before the filter is mapped to domain
        // params.
        val filterParams = unitFilterMapper.mapToDomain(filterViewParams.copy(skip, take))
        val params = GetUnitsByFilterUseCase.Params.forOwner(filterParams)
        addDisposable(getUnitsByFilterUseCase.getObservable(params)
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            unitsLiveData.error(it)
                        },
                        onNext = {
                            unitsLiveData.success(it.map { item ->
                                unitMapper.mapToPresentation(item)
                            })
                        }
                ))
    }

}
