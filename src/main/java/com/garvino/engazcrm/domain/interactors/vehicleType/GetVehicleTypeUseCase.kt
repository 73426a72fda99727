/*
 * Produces the vehicle types of one vehicle model: the modelId in Params goes straight to
 * VehicleTypeRepository.getVehicleTypes and its Observable is returned as is, with the
 * PostExecutionThread handed only to the ObservableUseCase base.
 */
package com.garvino.engazcrm.domain.interactors.vehicleType

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.vehicleType.VehicleTypeList
import com.garvino.engazcrm.domain.repository.VehicleTypeRepository
import io.reactivex.rxjava3.core.Observable

class GetVehicleTypeUseCase(
        postExecutionThread: PostExecutionThread,
        private val vehicleTypeRepository: VehicleTypeRepository
) : ObservableUseCase<VehicleTypeList, GetVehicleTypeUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<VehicleTypeList> {
        // Null Params throws IllegalArgumentException before the repository is reached.
        if (params == null) {
            throw IllegalArgumentException("Params can not be null")
        }
        return vehicleTypeRepository.getVehicleTypes(params.modelId)
    }

    data class Params(val modelId: Int) {
        companion object {
            /**
             * forVehicleModel(12) gives Params(modelId = 12), so the types of model 12 are
             * requested.
             */
            fun forVehicleModel(modelId: Int) = Params(modelId)
        }
    }
}
